/*
 * Loads note sentences through the activity's dbOperate and tells its handler the outcome. With at
 * least one sentence it calls prepareNotes and then sends 1; a null or empty result, or any
 * exception, sends 2. The result is stored on the activity before it is checked, so an empty list
 * is stored too.
 */
package com.ixtenia.voaenglish.more;

class NoteLoadTask
  implements Runnable
{
  final ActivityNote activity;

  NoteLoadTask(ActivityNote activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    try
    {
      this.activity.sentences = this.activity.dbOperate.getNoteInfo();
      if ((this.activity.sentences != null) && (this.activity.sentences.size() >= 1))
      {
        this.activity.prepareNotes();
        this.activity.handler.sendEmptyMessage(1);
      }
      else
      {
        this.activity.handler.sendEmptyMessage(2);
      }
    }
    catch (Exception e)
    {
      this.activity.handler.sendEmptyMessage(2);
    }
  }
}

/*
 * Base for player fragments that also provide a scrollable view to their container.
 */
package com.ixtenia.voaenglish.player;

import com.ixtenia.widget.ScrollableViewProvider;

public abstract class BaseRecordFragment extends BaseFragment implements
		ScrollableViewProvider {

}

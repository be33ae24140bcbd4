/*
 * Holds compile-time constant int IDs for the app's integer resources, which are read through
 * Resources.getInteger rather than used as values directly.
 */
package com.ixtenia.voaenglish;

public final class R$integer {
    public final static int abc_config_activityDefaultDur = 2131296257;
    public final static int abc_config_activityShortDur = 2131296256;
    public final static int abc_max_action_buttons = 2131296260;
    public final static int animation_default_duration = 2131296261;
    public final static int cancel_button_image_alpha = 2131296259;
    public final static int status_bar_notification_info_maxnum = 2131296258;
}

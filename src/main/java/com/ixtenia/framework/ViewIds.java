/*
 * Holds a flat table of named int constants and nothing else: no methods, no mutable state and no
 * required call order. Each is a compile-time constant, so javac copies the number into every
 * class that reads it, and changing one only affects callers that are recompiled. Fields are
 * mostly sorted by name, while the values follow their own order. Numbers that sit next to each
 * other, such as whole runs of dialog or notification fields, end up scattered through the list.
 */
package com.ixtenia.framework;

public final class ViewIds {

    /**
     * The capitalized Down, Left, None, Right and Up are separate from the lowercase left, none,
     * right and up further down, which hold other values. Java names are case-sensitive, so mixing
     * the spellings silently picks a different number: Left is 2131361856 while left is
     * 2131361834.
     */
    public static final int Down = 2131361855;
    public static final int Left = 2131361856;
    public static final int None = 2131361857;
    public static final int Right = 2131361858;
    public static final int Up = 2131361859;
    /**
     * action0 starts a consecutive run from 2131362549 to 2131362561. The run also holds
     * cancel_action, status_bar_latest_event_content, media_actions, action_divider, line1, time,
     * chronometer, text2, line3, text, info and end_padder, which are spread across the alphabet.
     */
    public static final int action0 = 2131362549;
    public static final int action_bar = 2131361893;
    public static final int action_bar_activity_content = 2131361795;
    public static final int action_bar_container = 2131361892;
    public static final int action_bar_root = 2131361888;
    public static final int action_bar_spinner = 2131361794;
    public static final int action_bar_subtitle = 2131361865;
    public static final int action_bar_title = 2131361864;
    public static final int action_context_bar = 2131361894;
    public static final int action_divider = 2131362553;
    public static final int action_menu_divider = 2131361797;
    public static final int action_menu_presenter = 2131361798;
    public static final int action_mode_bar = 2131361890;
    public static final int action_mode_bar_stub = 2131361889;
    public static final int action_mode_close_button = 2131361866;
    public static final int activity_chooser_view_content = 2131361867;
    public static final int alertTitle = 2131361877;
    public static final int always = 2131361824;
    public static final int beginning = 2131361831;
    public static final int bottom = 2131361848;
    /**
     * bottom_view, at 2131362136, is the last of four consecutive values that start with
     * outmost_container at 2131362133, followed by top_view and content_container.
     */
    public static final int bottom_view = 2131362136;
    /**
     * btnNegative and btnNegative_pa are distinct fields with different values, as are btnPositive
     * and btnPositive_pa, so the suffix must be kept when referring to them.
     */
    public static final int btnNegative = 2131362420;
    public static final int btnNegative_pa = 2131362434;
    public static final int btnPositive = 2131362419;
    public static final int btnPositive_pa = 2131362435;
    /**
     * btn_cancel and btn_done sit at 2131362181 and 2131362182, right after crop_image and
     * done_cancel_bar at 2131362179 and 2131362180.
     */
    public static final int btn_cancel = 2131362181;
    public static final int btn_done = 2131362182;
    public static final int buttonPanel = 2131361883;
    public static final int cancel_action = 2131362550;
    public static final int center = 2131361836;
    /**
     * centerBottom, centerTop, leftBottom, leftTop, rightBottom and rightTop take the six
     * consecutive values 2131361840 to 2131361845.
     */
    public static final int centerBottom = 2131361840;
    public static final int centerTop = 2131361841;
    public static final int changing = 2131361837;
    public static final int checkbox = 2131361885;
    public static final int chronometer = 2131362556;
    public static final int collapseActionView = 2131361825;
    public static final int contentPanel = 2131361878;
    public static final int content_container = 2131362135;
    public static final int crop_image = 2131362179;
    public static final int custom = 2131361882;
    public static final int customPanel = 2131361881;
    public static final int decor_content_parent = 2131361891;
    public static final int default_activity_button = 2131361870;
    public static final int dialog = 2131361829;
    public static final int disableHome = 2131361812;
    public static final int divider = 2131362227;
    public static final int done_cancel_bar = 2131362180;
    public static final int dropdown = 2131361830;
    public static final int edit_query = 2131361895;
    public static final int end = 2131361832;
    public static final int end_padder = 2131362561;
    public static final int expand_activities_button = 2131361868;
    public static final int expanded_menu = 2131361884;
    /**
     * header_container, list, footer_container and view_container take 2131362207 to 2131362210,
     * in that numeric order.
     */
    public static final int footer_container = 2131362209;
    public static final int fullscreen = 2131361853;
    public static final int header_container = 2131362207;
    public static final int high_light_view = 2131361807;
    public static final int home = 2131361792;
    public static final int homeAsUp = 2131361813;
    public static final int horizontal = 2131361851;
    public static final int icon = 2131361872;
    public static final int ifRoom = 2131361826;
    public static final int image = 2131361869;
    public static final int indicator_container = 2131362585;
    public static final int info = 2131362560;
    public static final int ivContent = 2131362416;
    public static final int left = 2131361834;
    public static final int leftBottom = 2131361842;
    public static final int leftTop = 2131361843;
    public static final int line = 2131361846;
    public static final int line1 = 2131362554;
    public static final int line3 = 2131362558;
    public static final int list = 2131362208;
    public static final int listMode = 2131361809;
    public static final int list_item = 2131361871;

    /**
     * Sits apart from the other capitalized fields. Moving it changes nothing, since a field's
     * value never depends on its position.
     */
    public static final int LineScalePulseOutRapid = 2131361850;



    /**
     * Together with loading, tvTitle, llContent, ivContent, tvContent, llBtnGroup, btnPositive and
     * btnNegative, this field fills the consecutive values 2131362412 to 2131362420.
     */
    public static final int llBkg = 2131362413;
    public static final int llBtnGroup = 2131362418;
    public static final int llContent = 2131362415;
    /**
     * llTop, logoIv, topLayout, btnNegative_pa and btnPositive_pa form a second run, from
     * 2131362431 to 2131362435.
     */
    public static final int llTop = 2131362431;
    public static final int loading = 2131362412;
    public static final int logoIv = 2131362432;

    public static final int margin = 2131361854;
    public static final int media_actions = 2131362552;
    public static final int middle = 2131361833;
    public static final int multiply = 2131361819;
    public static final int never = 2131361827;
    public static final int none = 2131361814;
    public static final int normal = 2131361810;
    public static final int outmost_container = 2131362133;
    public static final int oval = 2131361838;
    public static final int parentPanel = 2131361874;
    public static final int point = 2131361847;
    public static final int progress_circular = 2131361799;
    public static final int progress_horizontal = 2131361800;
    /**
     * The five ptr_classic_header_rotate_view fields hold 2131362183 to 2131362187, but name order
     * does not match value order: header_text is the lowest and progressbar the highest.
     */
    public static final int ptr_classic_header_rotate_view = 2131362186;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131362185;
    public static final int ptr_classic_header_rotate_view_header_text = 2131362183;
    public static final int ptr_classic_header_rotate_view_header_title = 2131362184;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131362187;
    /**
     * pull_to_refresh_load_progress and pull_to_refresh_loadmore_text hold the largest values in
     * the class, 2131362936 and 2131362937.
     */
    public static final int pull_to_refresh_load_progress = 2131362936;
    public static final int pull_to_refresh_loadmore_text = 2131362937;
    public static final int radio = 2131361887;
    public static final int rect = 2131361839;
    public static final int right = 2131361835;
    public static final int rightBottom = 2131361844;
    public static final int rightTop = 2131361845;
    public static final int screen = 2131361820;
    public static final int scrollView = 2131361879;
    /**
     * scroll_view and scrollView are different fields, at 2131362584 and 2131361879. scroll_view
     * starts a run with indicator_container and title_container that ends at 2131362586.
     */
    public static final int scroll_view = 2131362584;
    public static final int search_badge = 2131361897;
    /**
     * search_bar begins a run from 2131361896 to 2131361906 that also holds submit_area further
     * down. edit_query sits just below the run, at 2131361895, and select_dialog_listview just
     * above it, at 2131361907.
     */
    public static final int search_bar = 2131361896;
    public static final int search_button = 2131361898;
    public static final int search_close_btn = 2131361903;
    public static final int search_edit_frame = 2131361899;
    public static final int search_go_btn = 2131361905;
    public static final int search_mag_icon = 2131361900;
    public static final int search_plate = 2131361901;
    public static final int search_src_text = 2131361902;
    public static final int search_voice_btn = 2131361906;
    public static final int select_dialog_listview = 2131361907;
    public static final int selected_view = 2131361801;
    public static final int shortcut = 2131361886;
    public static final int showCustom = 2131361815;
    public static final int showHome = 2131361816;
    public static final int showTitle = 2131361817;
    public static final int slidable_content = 2131361803;
    public static final int slidable_panel = 2131361802;
    /**
     * slidingmenumain and title_view share their names with fields in LayoutIds but hold different
     * values, so the class qualifier decides which number is used.
     */
    public static final int slidingmenumain = 2131362858;
    /**
     * snackBar, at 2131362833, lies far from snackContainer, snackMessage and snackButton, which
     * take 2131361804 to 2131361806.
     */
    public static final int snackBar = 2131362833;
    public static final int snackButton = 2131361806;
    public static final int snackContainer = 2131361804;
    public static final int snackMessage = 2131361805;
    public static final int split_action_bar = 2131361796;
    public static final int src_atop = 2131361821;
    public static final int src_in = 2131361822;
    public static final int src_over = 2131361823;
    public static final int status_bar_latest_event_content = 2131362551;
    public static final int submit_area = 2131361904;
    public static final int tabMode = 2131361811;
    public static final int text = 2131362559;
    public static final int text2 = 2131362557;
    public static final int textSpacerNoButtons = 2131361880;
    public static final int time = 2131362555;
    public static final int title = 2131361873;
    public static final int title_container = 2131362586;
    public static final int title_template = 2131361876;
    public static final int title_view = 2131362860;
    public static final int top = 2131361849;
    public static final int topLayout = 2131362433;
    public static final int topPanel = 2131361875;
    public static final int top_view = 2131362134;
    public static final int tvContent = 2131362417;
    public static final int tvTitle = 2131362414;
    public static final int up = 2131361793;
    public static final int useLogo = 2131361818;
    public static final int vertical = 2131361852;
    public static final int view_container = 2131362210;
    public static final int withText = 2131361828;
    public static final int wrap_content = 2131361808;
}

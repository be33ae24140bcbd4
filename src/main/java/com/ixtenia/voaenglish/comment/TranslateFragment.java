/*
 * Screen that translates typed or spoken text and keeps a scrolling history of source and result
 * entries in transBeans. initViews wires the views; saved entries load on a worker thread, and
 * list changes are announced to TranslateHandler, whose message 18 builds or refreshes the
 * adapter. Row clicks open one shared popup whose copy, delete and share actions read the
 * currentText and selectedPosition set by showPopupMenu. The speech recognizer is created by
 * handler message 11 a second after onViewReady. translateQuery starts TranslateTask, which fills
 * the entry pointed to by pendingIndex.
 */
package com.ixtenia.voaenglish.comment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.simple.widget.media.SpeechManager;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.player.AnimatedPopupWindow;
import com.ixtenia.voaenglish.player.BaseFragment;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.daily.Translator;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.TransBean;
import com.ixtenia.voaenglish.entity.TranslateBean;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TranslateFragment extends BaseFragment {
	ListView resultList;
	TextView languageView;
	EditText inputText;
	TextView wordCountView;
	TextView searchButton;
	private ImageView speakButton;
	private LinearLayout inputPanel;
	AnimatedPopupWindow popupWindow;

	SpeechManager audioPlayer;
	TranslateHistoryAdapter resultAdapter;
	/**
	 * Shared history list; row click handlers look entries up by the index captured when the row
	 * was bound, so an insert at 0 or a removal shifts what an older index points to.
	 */
	List<TransBean> transBeans = new ArrayList<TransBean>();
	LoadingDialog progressDialog2 = null;
	/**
	 * Index into Translator.languageNames and Translator.sourceLangCodes, saved under "translate";
	 * 0 lets TranslateTask pick the source language from whether the query contains Chinese.
	 */
	int languageIndex = 0;
	DBOperate dbOperate = null;
	String currentText = ""; // 当前点击的文本
	int selectedPosition = 0; // 当前点击条目位置
	/**
	 * RecognizerResultListener sets it to the placeholder's index, and the runnable posted by
	 * TranslateTask resets it to -1 once the result is in place.
	 */
	int pendingIndex = -1;// 等待刷新条目

	// 语音识别对象
	SpeechRecognizer speechRecognizer;
	// 语音识别交互UI
	RecognizerDialog recognizerDialog;

	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the fragment; worker
	 * tasks send codes or post runnables to it instead of touching views or the list themselves.
	 */
	Handler handler = new TranslateHandler(this);

	public static TranslateFragment newInstance() {
		TranslateFragment translateFragment = new TranslateFragment();
		return translateFragment;
	}

	private Drawable createTransparentOval() {
		ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
		shapeDrawable.getPaint().setColor(
				getResources().getColor(android.R.color.transparent));
		return shapeDrawable;
	}

	/**
	 * Stores the text and index for the popup's actions, then shows the popup below anchorView
	 * with a vertical offset of 10.
	 */
	public void showPopupMenu(View anchorView, String text2, int posit) {
		// 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
		View menuView = LayoutInflater.from(getActivity()).inflate(
				R.layout.activity_category_popup, null);
		selectedPosition = posit;
		currentText = text2;
		// The popup and its listeners are built only on the first call and reused afterwards. This
		// works because the listeners read currentText and selectedPosition when clicked, not when
		// created.
		if (popupWindow == null) {
			TextView copyText = (TextView) menuView.findViewById(R.id.copy_text);
			TextView deleteText = (TextView) menuView.findViewById(R.id.delete_text);
			TextView shareText = (TextView) menuView.findViewById(R.id.share_button);

			copyText.setOnClickListener(new CopyPopupClick(this));
			deleteText.setOnClickListener(new DeleteItemClick(this));
			shareText.setOnClickListener(new SharePopupClick(this));

			popupWindow = new AnimatedPopupWindow(menuView,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
			popupWindow.setBackgroundDrawable(createTransparentOval());
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
		}
		popupWindow.showAsDropDown(anchorView, 0, 10);
	}

	/**
	 * Binds row i: the retryText label follows isShowZh, and each button gets a listener holding i
	 * and the holder.
	 */
	public void bindItem(TranslateHistoryHolder holderNew, int i, View arg1) {
		if (transBeans.get(i).isShowZh()) {
			holderNew.retryText.setText(R.string.ciba_local_dismiss);
		} else {
			holderNew.retryText.setText(R.string.translate_local);
		}
		holderNew.retryText.setOnClickListener(new ToggleChineseClick(this, i, holderNew));
		holderNew.sourceSpeaker.setOnClickListener(new PlaySourceClick(this, i));
		holderNew.targetSpeaker.setOnClickListener(new SpeakTextClick(this, i));

		// A click anywhere on the row view opens the popup through CopyAllClick.
		arg1.setOnClickListener(new CopyAllClick(this, i, holderNew));
	}

	@Override
	protected void onViewReady() {
		// Message 11 arrives a second later and creates the recognizer; until then
		// speechRecognizer is null, so showRecognizerDialog does nothing.
		loadSavedTranslations();
		handler.sendEmptyMessageDelayed(11, 1000);
		showSnackbar("search_tran");
	}

	/**
	 * 请求翻译
	 * 
	 * @param query
	 *            原文
	 */
	public void translateQuery(String query) {
		// Chinese punctuation is replaced first, then hyphens and underscores become spaces and
		// the ends are trimmed; e.g. "well-known_word " after the first step becomes "well known
		// word".
		query = AppUtils.replaceChinesePunctuation(query);
		query = query.replace("-", " ").replace("_", " ").trim();

		// The TranslateTask constructor reads pendingIndex here on the calling thread, before the
		// worker starts.
		new Thread(new TranslateTask(this, query)).start();
	}

	public void speakText(String text) {
		try {
			// The speech manager is fetched and initialised on first use and kept in audioPlayer,
			// where PlaySourceClick also uses it; failures are caught and nothing is spoken.
			if (audioPlayer == null) {
				audioPlayer = SpeechManager.getInstance();
				audioPlayer.initTts(getActivity(), "");
			}
			audioPlayer.speakByMediaType(text, false);
		} catch (Exception e) {

		}
	}

	@Override
	protected void onInitLayout() {
		initViews();
	}

	public void configureRecognizer(String domain) {
		// The saved index is read again on every call, so a language picked in the dialog applies
		// to the next recognition.
		languageIndex = SettingsPrefs.getInt2("translate", 0);
		String language = Translator.sourceLangCodes[languageIndex];
		// 清空参数
		speechRecognizer.setParameter(SpeechConstant.PARAMS, null);
		speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE,
				SpeechConstant.TYPE_CLOUD);
		// 设置返回结果为json格式
		speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");

		// 设置识别语言
		if (language.equalsIgnoreCase("zh")) {
			speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		} else if (language.equalsIgnoreCase("en")) {
			speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
		} else {
			showToastText("仅支持中文和英文");
			speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
			speechRecognizer.setParameter(SpeechConstant.ACCENT, "en_us");
		}

		// Silence limits in milliseconds before speech starts (5000) and after it ends (8000).
		speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "5000");
		speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "8000");

		speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "10");

		// 设置音频保存路径
		speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH,
				Environment.getExternalStorageDirectory() + "/iflytek/"
						+ "wavaudio.pcm");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_translate;
	}

	/**
	 * 初始化ui控件事件
	 */
	public void initViews() {
		// getView() is used directly, so this must run once the fragment's view exists;
		// onInitLayout is the caller here.
		resultList = (ListView) getView().findViewById(R.id.transResultListView);
		inputText = (EditText) getView().findViewById(R.id.inputText);
		inputPanel = (LinearLayout) getView().findViewById(R.id.inputPanel);
		wordCountView = (TextView) getView().findViewById(R.id.wordCount);
		searchButton = (TextView) getView().findViewById(R.id.searchButton);
		speakButton = (ImageView) getView().findViewById(R.id.xfSearchButton);
		languageView = (TextView) getView().findViewById(R.id.targetLanguage);
		// The saved index selects the label text, so it must be a valid position in
		// Translator.languageNames.
		languageIndex = SettingsPrefs.getInt2("translate", 0);

		languageView.setText(Translator.languageNames[languageIndex]);
		searchButton.setTextColor(ThemedActivity.getThemeIconColor(
				getActivity(), 1));
		wordCountView.setText("600");

		inputText.addTextChangedListener(new InputTextWatcher(this));

		inputText
				.setOnEditorActionListener(new SearchActionListener(this));

		languageView.setOnClickListener(new LanguagePickerClick(this));

		searchButton
				.setOnClickListener(new TranslateSendListener(this));

		speakButton.setOnClickListener(new TranslateHistoryListener(this));

		inputPanel
				.setOnClickListener(new ClearInputClickListener(this));

		resultList.setOnItemClickListener(new ItemClickListener(this));

		AppUtils.toggleSoftInput(getActivity(), false);
	}

	/**
	 * 读取保存的翻译列表请求
	 */
	public void loadSavedTranslations() {
		// One database helper is created and kept; LoadTranslationsTask, TranslateTask and
		// DeleteItemClick all use this instance.
		if (dbOperate == null) {
			dbOperate = new DBOperate();
		}
		new Thread(new LoadTranslationsTask(this)).start();
	}

	/**
	 * 顶部显示欢迎介绍
	 */
	public void addWelcomeItem() {
		TransBean transBean = new TransBean();
		List<TranslateBean> mList = new ArrayList<TranslateBean>();
		TranslateBean bean = new TranslateBean();
		bean.setDesc(localize("省心翻译竭诚为您服务"));
		bean.setSrc("Shengxin tanslate will serve you faithfully!");
		mList.add(bean);
		transBean.setMList(mList);
		transBean.setStatePlace(0);
		// The null check covers a load that returned no list, so the welcome entry can still be
		// inserted.
		if (transBeans == null) {
			transBeans = new ArrayList<TransBean>();
		}
		// Inserting at index 0 shifts every stored entry down by one, so row indices captured
		// before this call point one entry too early.
		transBeans.add(0, transBean);
	}

	/**
	 * 讯飞识别语音输入
	 */
	public void showRecognizerDialog() {
		// Nothing happens until handler message 11 has created speechRecognizer; recognizerDialog
		// is created in the same step.
		if (speechRecognizer != null) {
			configureRecognizer("en_us");
			// 设置回调接口
			recognizerDialog.setListener(dialogListener);
			// 显示识别控件
			recognizerDialog.show();
		}
	}

	/**
	 * One listener object serves every dialog shown, and it reaches the fragment through its
	 * captured reference.
	 */
	private RecognizerDialogListener dialogListener = new RecognizerResultListener(
			this);

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the recognizer and speech manager and removes all queued messages and posted
		// runnables from the handler; errors during this teardown are caught.
		try {
			if (speechRecognizer != null) {
				speechRecognizer.cancel();
				speechRecognizer.destroy();
			}
			if (audioPlayer != null) {
				audioPlayer.release();
				audioPlayer = null;
			}
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
			}
		} catch (Throwable t) {
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			if (audioPlayer != null) {
				audioPlayer.preparePlayer();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Passed to both the recognizer and its dialog when handler message 11 creates them.
	 */
	InitListener initListener = new InitCallback(this);
}

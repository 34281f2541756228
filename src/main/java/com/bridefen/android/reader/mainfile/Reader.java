/*
 * Reads a book's pages from a local folder or from assets and shows them in a view pager. Each
 * pager slot is a ScrollLayout whose screen 0 holds the page and whose later screens hold its
 * child pages. onCreate turns the intent extras into static and instance fields, picks
 * storagePath, fills the ReaderConfig (pageStore), loads the book through ReaderViewManager, then
 * shows the start page and preloads its neighbours. goToPage, jumpToPage and popHiddenPage call
 * savePreviousPage before the shown page changes, which saves read time, bookmarks and component
 * time. currentIndex, currentPage, currentLayout and pageScroller are the shared state that each
 * navigation step updates, and hidden pages are stacked as overlays in hiddenStack.
 */
package com.bridefen.android.reader.mainfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.slidingmenu.lib.SlidingMenu;
import com.bridefen.android.ad.AdEngineService;
import com.bridefen.android.ad.AdService;
import com.bridefen.android.advertise.AdCallback;
import com.bridefen.android.models.AppConfig;
import com.bridefen.android.models.RecordInfo;
import com.bridefen.android.pad.test.LayoutRes;
import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.reader.cache.PageCache;
import com.bridefen.android.reader.common.CachedImage;
import com.bridefen.android.reader.common.ImageCacheManager;
import com.bridefen.android.reader.common.action.PageAction;
import com.bridefen.android.reader.dialog.PhotoSourceDialog;
import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.file.FileHelper;
import com.bridefen.android.reader.layout.BackgroundLayout;
import com.bridefen.android.reader.layout.BasePopup;
import com.bridefen.android.reader.layout.BlankLayout;
import com.bridefen.android.reader.layout.ButtonLayout;
import com.bridefen.android.reader.layout.ButtonLayoutItem;
import com.bridefen.android.reader.layout.EmptyLayout;
import com.bridefen.android.reader.layout.GestureHelper;
import com.bridefen.android.reader.layout.ImageLayoutItem;
import com.bridefen.android.reader.layout.ImageGroup;
import com.bridefen.android.reader.layout.LayoutElement;
import com.bridefen.android.reader.layout.LayoutHelper;
import com.bridefen.android.reader.layout.MaskLayout;
import com.bridefen.android.reader.layout.PageHost;
import com.bridefen.android.reader.layout.PageOverlay;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.layout.SlipChecker;
import com.bridefen.android.reader.layout.SoundLayout;
import com.bridefen.android.reader.layout.TextLayout;
import com.bridefen.android.reader.layout.VideoLayout;
import com.bridefen.android.reader.layout.VideoLayoutItem;
import com.bridefen.android.reader.model.AdRecord;
import com.bridefen.android.reader.model.ButtonItem;
import com.bridefen.android.reader.model.ContentSource;
import com.bridefen.android.reader.model.GalleryData;
import com.bridefen.android.reader.model.ImageData;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.model.MaskItem;
import com.bridefen.android.reader.model.MediaData;
import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.model.PageGroup;
import com.bridefen.android.reader.model.PageRecord;
import com.bridefen.android.reader.model.SoundItem;
import com.bridefen.android.reader.model.TextItem;
import com.bridefen.android.reader.model.VideoItem;
import com.bridefen.android.reader.util.ActivityResultChecker;
import com.bridefen.android.reader.util.ButtonActionCodes;
import com.bridefen.android.reader.util.ExecutorHolder;
import com.bridefen.android.reader.util.MediaManager;
import com.bridefen.android.reader.util.ReadTimeTracker;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.ImageView;
import com.bridefen.android.reader.view.ReaderViewPager;
import com.bridefen.android.reader.view.ScrollLayout;
import com.bridefen.android.service.SessionState;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 阅读主类，负责页面数据注入，页面渲染，数据统计等
 */
public class Reader extends Activity implements GestureDetector.OnGestureListener,
		View.OnTouchListener, AdCallback {

	/**
	 * Set from the intent extras in onCreate; being static, they are shared by all Reader
	 * instances and keep their values after the activity finishes until a later onCreate
	 * overwrites them.
	 */
	public static String userId;
	public static String rootPath;
	public static String channelCode;
	public static String[] shareTypes;
	
	/**
	 * Login data from the "user" extra, handed back to the caller in returnToCaller on both of its
	 * paths.
	 */
	public static AppConfig user;
	
	/**
	 * Screen currently on display; showPageAt, switchToChild and jumpToPage reassign it, and
	 * jumpToPage lays hidden-page overlays over it.
	 */
	public static AbsoluteLayout currentLayout;
	public static String bookName;

	/**
	 * closeReader resets pendingCount to zero.
	 */
	protected static int pendingCount;
	protected static int retryCount;

	static String TAG = "Reader";
	/**
	 * Class name of the activity to return to. It is only taken from the extras while null and is
	 * cleared in returnToCaller after that activity is started, so one value is used for one
	 * return.
	 */
	public static String fromActivity = null;

	/**
	 * Stays null when the ad engine is disabled; clearBookmarkRecords and the ad report in
	 * onResume act only while it is non-null.
	 */
	public static AdService adService = null;
	/**
	 * Statistics ids gathered while the current page loads; handed to saveReadTime and emptied in
	 * savePreviousPage, so each saved span covers one page.
	 */
	protected List readPageIds;

	/**
	 * onResume reports an ad event only while this is positive.
	 */
	public long adDuration;
	/** 书签记录列表 */
	public List bookmarkList;
    /**
     * Both groups start empty in initFields.
     */
    public  PageGroup historyGroup;
    public  PageGroup pageGroup;

	/**
	 * ScrollLayout of the current pager slot; screen 0 is the page, screen k is child k-1.
	 */
	public ScrollLayout  pageScroller;/** 翻页控件 */
	/**
	 * Overlays of open hidden pages in the order they were opened; while it is non-empty, paging
	 * and vertical scrolling are turned off.
	 */
	public List		hiddenStack; /**跳转页面栈*/
	/**
	 * Id of the page that was left when the first hidden page opened; jumping to this id closes
	 * every overlay at once.
	 */
	protected String hiddenReturnKey; /**隐藏页返回的页面id*/
	public RecordInfo recordInfo;
	protected GestureHelper gestureHelper;     /**手势处理类*/
    public SlidingMenu slidingMenu;            /**菜单*/
    /**
     * Data of the page or child page on display; each navigation method replaces it.
     */
    public  PageData currentPage;/**当前page数据*/
    /**
     * Set by savePreviousPage to the page being left; jumpToPage uses its id as hiddenReturnKey.
     */
    public  PageData previousPage;/**上一页数据*/
    /**
     * Page key put into every LoadOptions used for the current page's elements.
     */
    public String currentPageKey;
	public  GestureDetector gestureDetector;/**手势监听*/
	public String key;/**解密密码*/
	public String contentId;

	/**
	 * Created in onCreate only when still null, then filled with book name, key, encryption flag,
	 * source type and record info before loadBook.
	 */
	public ReaderConfig pageStore;/**页面配置数据*/

	public   ReaderViewPager viewPager;/**viewpage*/
	/**
	 * One ScrollLayout per spine index; index pageCount holds the blank end page that
	 * prepareAdjacentPage fills.
	 */
	protected ArrayList scrollLayouts;
	/**页面浏览起止时间*/
	protected long startTime;
	protected long endTime;
	/**记录广告id**/
	public AdRecord adRecord;
	/**
	 * Spine index of the shown slot, kept in 0..pageCount, where pageCount itself is the blank end
	 * page.
	 */
	protected int currentIndex = 0;/**当前页码*/
	protected int pageCount = 0;/**总页数*/
    /**
     * Reset to "" on each page change and child change.
     */
    public String pageTag = "";

	/** The shown slip gallery (PageHost) and gallery group (ImageGroup) with statistics, timed for the records. */
	protected List trackedHosts = null;
	protected List trackedGroups = null;

	  /**
     * 读取xml的根路径
     */
	public  String storagePath;
	

	/**
	 * Set by jumpToPage when the target is a child page whose parent sits at a different spine
	 * index than the one it started from.
	 */
	protected boolean hasPendingFlag = false;

    /** 页面切换监听 */
	public  OnPageChangeListener pageChangeListener = new PageSwitchListener(this);

	/**
	 * Must run before the ad service is bound, because adConnection is created here, and before
	 * showPageAt, which clears hiddenStack.
	 */
	public void  initFields() {
		Log.v(TAG, "start.......");
		currentPage = new PageData();

		// This activity is the listener, so onDown, onFling and the other callbacks below receive
		// the gestures passed in by onTouch.
		gestureDetector = new GestureDetector(this);

		readPageIds = new ArrayList<String>();

		bookmarkList = new ArrayList<PageRecord>();
		
		historyGroup = new PageGroup();
		pageGroup = new PageGroup();

		// Passed to bindService in onCreate and to unbindService in onDestroy.
		adConnection = new AdServiceConnection(this);
		hiddenStack = new ArrayList<PageOverlay>();
	}

	protected ServiceConnection adConnection;

	// 获取Activity传的参数
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.v(TAG, "onCreate...");
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//处理未捕获的异常
		Thread.setDefaultUncaughtExceptionHandler(new ReaderExceptionHandler(this));
		
		// Runs before the extras are read, because the checks that follow overwrite
		// MainFlags.sourceType.
		MainFlags.init(this);
		Bundle extras = getIntent().getExtras();

		// Without extras the source is always assets (sourceType 0); with extras, the static
		// fields below take the new values.
		if (extras != null) {
			if (fromActivity == null) {
				fromActivity = extras.getString("FROM");
			}
			// 解密key
			key = extras.getString("key");
			// 读取xml的根路径
			rootPath = extras.getString("rootPath");
			// 电子杂志的名字 如: content
			bookName = extras.getString("NAME");
			channelCode = extras.getString("channel_code");
			
			// Later checks win. NAME alone gives 1; rootPath "singlenews" or a non-empty
			// channel_code then forces 0, so NAME "content" with channel_code "c" ends as 0. If
			// none apply, the value left by MainFlags.init stays.
			if (bookName != null) {
				MainFlags.sourceType = 1;
			}
			if(rootPath != null && rootPath.equalsIgnoreCase("singlenews")){
				MainFlags.sourceType = 0;
			}
			
			// Comma-separated, for example "a,b" gives {"a","b"}; when the extra is absent the
			// earlier static value is kept.
			String shareStr = extras.getString("shareTypes");
			if(shareStr != null)
				shareTypes = shareStr.split(",");
			
			if (!TextUtils.isEmpty(channelCode)) {
				MainFlags.sourceType = 0;
			}
			// getInt returns 0 for a missing "next", so the reader then opens at the first page.
			contentId = extras.getString("CONTENTID");
			// 传进入的页面Id
			currentIndex = extras.getInt("next");
			 userId = extras.getString("uid");
			// 用户登录信息
			user = (AppConfig) extras.getSerializable("user");
			// The reader option is applied only for test reads.
			if(extras.getBoolean("isReadTest")){
				MainFlags.applyReaderOption(extras.getString("readerOption"));
			}
		}else{
			MainFlags.sourceType = 0;
		}

		  // The manager is attached before any layout is set or the book is loaded, since both go
		  // through it.
		  ReaderViewManager viewManager = ReaderViewManager.getInstance();
	        viewManager.attach(this);

		initFields();
        /*广告引擎是否已启动*/
        if (MainFlags.adEngineEnabled) {
            Log.v(TAG, "guang gao qi dong ...");
            // Bound only under this flag; onDestroy unbinds under the same flag, so the two calls
            // stay paired.
            bindService(new Intent(this, AdEngineService.class), adConnection,
					Context.BIND_AUTO_CREATE);
		} else {
			adService = null;
		}
        // On a new instance storagePath is still null here, so only the temp directory is emptied
        // and no headers are copied.
        clearTempFiles();

		// The cache is configured and emptied before any page is put into it by showPageAt.
		if (MainFlags.pageCacheEnabled) {
			PageCache.getInstance().configure(MainFlags.pageCacheOption);
			PageCache.getInstance().clear();
			PageCache.getInstance().setTitle(getString(ResourceIds.cacheTitle));
		}

		// Menu layout only when the menu is on and there is no channel code; the same condition
		// later gates the double-tap listener and GestureHelper.
		if(MainFlags.menuEnabled && channelCode == null){
			viewManager.setContentLayout(getLayoutInflater().inflate(
					LayoutRes.readerWithMenu, null));
		}else{
			viewManager.setContentLayout(getLayoutInflater().inflate(
					LayoutRes.readerPlain, null));
		}

		// rootPath "singlebook" uses the local book path for source 1, else "default/"; rootPath
		// plus NAME uses contentRoot + name + "/", for example "content" gives contentRoot +
		// "content/"; otherwise the manager picks a resolution-matched path. prepare() runs in the
		// first and third branches only.
		int source = MainFlags.sourceType;

		if (rootPath != null && !rootPath.equals("") && rootPath.equalsIgnoreCase("singlebook")) {
			if (source == 1) {
				storagePath = MainFlags.localBookPath;
			} else {
				storagePath = "default/";
			}
			viewManager.prepare();
		} else if (rootPath != null && bookName != null) {
			FileConfig.setRoot(rootPath);
			storagePath = FileConfig.contentRoot + bookName + "/";
		} else {
			storagePath = viewManager.getStoragePath(Reader.this);//读取分辨率匹配文件
			viewManager.prepare();
		}

		// bookName "content" gives outputRoot + "content/"; with no name it is outputRoot itself.
		FileConfig.outputPath = FileConfig.outputRoot + (bookName == null ? "" : bookName + "/");

		// Images count as encrypted when encryption.xml exists: as a file for source 1, or as an
		// asset that opens for the others. A missing asset throws IOException, which leaves the
		// flag at 0.
		int isEncrypted = 0;
		if (source == 1) {
			// 有加密xml表示图片加密了
			File target = new File(storagePath + "encryption.xml");
			if (target.exists())
				isEncrypted = 1;

		} else {// 从assets读取数据
			AssetManager asset = getAssets();
			InputStream input = null;
			try {
				input = asset.open(storagePath + "encryption.xml");
				isEncrypted = 1;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}
		
		/*构造配置文件*/
		if(pageStore == null){
			pageStore = new  ReaderConfig();
		}

        // All settings are in place before loadBook receives pageStore.
        pageStore.setBookName(bookName);
        pageStore.setKey(key);
        pageStore.setEncryptionFlag(isEncrypted);
        pageStore.setSourceType(source);
        pageStore.setRecordInfo(recordInfo);
		/* 内容加载 */
		if (viewManager.loadBook(this, storagePath, pageStore)) {
			// Runs only when loadBook succeeds; otherwise onCreate sets no content view.
			viewPager =   viewManager.getViewPager();

			/*页面切换监听*/
			viewPager.setOnPageChangeListener(pageChangeListener);

			// Clamps the start index, for example next = 12 with 10 pages becomes 9.
			pageCount =  viewManager.getPageCount();
			
			 if(currentIndex >= pageCount)
                 currentIndex = pageCount -1;
			 // Temporarily the first spine page; showPageAt below replaces it with the page at
			 // currentIndex.
			 currentPage =  pageStore.findPageByName(this, (String) viewManager.getReaderConfig().getSpine()
						.getPages().get(0));

			scrollLayouts =  viewManager.getScrollLayouts();

			// The slot's background is prepared first, then showPageAt fills it with the full
			// page; neighbours get only backgrounds. The pager is moved only when not already at
			// slot 0.
			prepareAdjacentPage(currentIndex);
			showPageAt(currentIndex);
			if (currentIndex == 0) {
					prepareAdjacentPage(currentIndex+1);
			} else {
				prepareAdjacentPage(currentIndex+1);
				prepareAdjacentPage(currentIndex-1);
					viewPager.setCurrentItem(currentIndex);
			} 

			// When the start page has children, the first child screen gets its background in
			// advance.
			if (currentIndex != pageCount) {
				if(currentPage.getChildren() != null){
					loadChildPage(1);
				}
			}

			// The container becomes the content view only after the pages are filled.
			setContentView( viewManager.getContainer());

			// Posting defers the task until the container's queued layout pass.
			if (MainFlags.postInitEnabled) {
				 viewManager.getContainer().post(new LayoutPostTask(this));
			}
			/*预读背景图像*/
			  if(currentPage.getBackground()!= null)
             	 ImageCacheManager.getInstance().preload(currentPage.getBackground().getImagePath());

			// The double-tap listener and GestureHelper are set up only with the menu layout,
			// matching the choice made above.
			gestureDetector.setIsLongpressEnabled(true);

			if(MainFlags.menuEnabled && channelCode == null){
				gestureDetector.setOnDoubleTapListener(new ReaderDoubleTapListener(this));
				//设置手势处理
				gestureHelper = new GestureHelper(this,pageStore);
			}
			 
		}
	}

	/**
	 * 装载一个页面
	 *
	 * @param page
	 * @param container
	 */
	protected  void loadPageContent(PageData page, AbsoluteLayout container) {
		// Elements load only when page is the current page (ids compared without case), so slots
		// filled by prepareAdjacentPage hold just their backgrounds.
		if (currentPage == null)
			return;
		if (container == null)
			return;
		if ( page.getId() == null)
			return;

		if (page != null
				&& page.getId().equalsIgnoreCase(currentPage.getId())) {

			// The read span of the current page starts here and is closed by savePreviousPage,
			// onPause or closeReader.
			startTime = System.currentTimeMillis();

			// One options object, keyed by currentPageKey, is shared by every element of the page.
			LoadOptions option = new LoadOptions();

			option.setPageKey(currentPageKey);

			// Statistics ids are collected from the background, image data and text items only;
			// other element types add none to readPageIds.
			if (currentPage.getBackground()!= null) {
				if(currentPage.getBackground().getStatistics() != null)
					  readPageIds.add(currentPage.getBackground().getStatistics().getId());
			}

			if (currentPage.getImageDataList() != null) {
				if ( currentPage.getImageDataList().size() > 0) {
					// Image data, text items, animations, galleries, buttons, content-source
					// buttons, videos, sounds, masks and the blank layer are loaded in this fixed
					// order.
					for ( ImageData imageData : (List<ImageData>)currentPage.getImageDataList()) {
						if(imageData.getStatistics() != null)
							  readPageIds.add(imageData.getStatistics().getId());
						new ImageLayoutItem(imageData).load(
								this, container, pageStore, option);
					}
				}
			}

			if (currentPage.getImageItems() != null) {
				if ( currentPage.getImageItems().size() > 0) {
					for (TextItem image : (List<TextItem>)currentPage.getImageItems()) {
						if(image.getStatistics() != null)
							  readPageIds.add(image.getStatistics().getId());
						new TextLayout(image)
								.load(this,
										container, pageStore, option);
					}
				}
			}

			// 加载动画
			if (currentPage != null) {
				if (currentPage.getAnimations().size() > 0) {
					for (MediaData animation : (List<MediaData>)currentPage.getAnimations()) {
						 new VideoLayoutItem(
								animation).load(this, container, pageStore,
								option);
					}
				}
			}

			// 加载子页面/图集
			if (currentPage.getGalleries() != null) {
				if (currentPage.getGalleries().size() > 0) {
					// Galleries without content are skipped. SlipChecker picks a sticky PageHost,
					// a type of "slip" a non-sticky PageHost, and anything else an ImageGroup.
					for (GalleryData gallery : (List<GalleryData>)currentPage.getGalleries()) {
						if(gallery.getContent() == null)
							continue;

						if ( SlipChecker.isSlip(gallery)) {
							PageHost host = new PageHost(gallery);
							host.setSticky(true);
							host.load(this, container,
									pageStore,  option);
							// trackedHosts and trackedGroups are cleared before each add, so each
							// holds at most the last gallery with statistics.
							if (gallery.getStatistics() != null) {
								if (trackedHosts != null) {
									trackedHosts.clear();
									trackedHosts.add(host);
								}else{
									trackedHosts = new ArrayList();
									trackedHosts.add(host);
								}
							}
						} else {
							if ("slip".equals(gallery.getType())) {
								PageHost host = new PageHost(gallery);

								host.load(this, container,
										pageStore,  option);

								if (gallery.getStatistics() != null) {
									if (trackedHosts != null) {
										trackedHosts.clear();
										trackedHosts.add(host);
									}else{
										trackedHosts = new ArrayList();
										trackedHosts.add(host);
									}
								}
							} else {
								ImageGroup row = new ImageGroup(gallery);

								row.load(this, container,	pageStore,  option);

								if (gallery.getStatistics() != null) {
									if (trackedGroups != null) {
										trackedGroups.clear();
										trackedGroups.add(row);
									}else{
										trackedGroups = new ArrayList();
										trackedGroups.add(row);
									}
								}
							}
						}
					}
				}
			}

			// 按钮
			if (currentPage.getButtons() != null) {
				if (currentPage.getButtons().size() > 0) {
					for (ButtonItem button : (List<ButtonItem>)currentPage.getButtons()) {
						 new ButtonLayout(
								button).load(this, container,
								pageStore, option);
					}
				}
			}

			//新按钮基本都为动态按钮
			if (currentPage.getContentSources() != null) {
				if (currentPage.getContentSources().size() > 0) {
					 // Each content source is mapped to an int action type that ButtonLayoutItem
					 // receives.
					 ButtonActionCodes actionCodes = new ButtonActionCodes();
					 for (ContentSource data : (List<ContentSource>)currentPage.getContentSources()) {
						 int actionType = 0;
						 actionType = actionCodes.codeOf(data);
						// 新按钮
						new ButtonLayoutItem(data,actionType).load(
								this, container, pageStore, option);
					}
				}
			}

			// 视频
			if (currentPage.getVideos() != null) {
				if (currentPage.getVideos().size() > 0) {
					for (VideoItem video : (List<VideoItem>)currentPage.getVideos()) {
						new VideoLayout(video)
								.load(this, container, pageStore,
										option);
					}
				}
			}

			// 音频
			if (currentPage.getSounds() != null) {
				if (currentPage.getSounds().size() > 0) {
					for (SoundItem sound : (List<SoundItem>)currentPage.getSounds()) {
						new SoundLayout(sound).load(this,	container, pageStore,	option);
					}
				}
			}

			// 蒙板
			if (currentPage.getMasks() != null) {
				if (currentPage.getMasks().size() > 0) {
					for (MaskItem data : (List<MaskItem>)currentPage.getMasks()) {
						new MaskLayout(data).load(this,
								container, pageStore, option);
					}
				}
			}
			
			/*** 空白点击层 ***/
			if(MainFlags.blankLayerEnabled){
				// The blank tap layer is added last, after all other elements.
				new  EmptyLayout().load(this,container, pageStore);
			}
		}
	}

	/* 在Layout 里面显示 子页面等 和加载page完整的数据 */
	public AbsoluteLayout showPage(PageData page, AbsoluteLayout view) {

		// Showing a normal page closes the hidden-page state and records the current slot and
		// screen for media; for a hidden page the stack and return key are kept.
		if (page != null) {
			if(!page.getMediaType().equalsIgnoreCase("Application/x-BrideFen-Hidden")){
				//对隐藏页面做特殊处理
				hiddenStack.clear();
				hiddenReturnKey = null;

				MediaManager.getInstance().markPosition(currentIndex, pageScroller.getCurrentScreen());
			}

			// The background is loaded when the image cache is idle or the container is still
			// empty; after a successful load, the last cached image is flagged 1.
			if ((!ImageCacheManager.getInstance().isBusy())
					|| view.getChildCount() == 0) {
				LoadOptions options = new LoadOptions();
				options.setPageKey(page.getId());

				if (page.getBackground()!= null) {
					BackgroundLayout  item = new BackgroundLayout(page.getBackground());
					if(item.load(this, view, pageStore, options)){
						if(!ImageCacheManager.getInstance().getItems().isEmpty())
							((CachedImage)ImageCacheManager.getInstance().getItems().lastElement()).setFlag(1);
					}
				}
			}

			// Paging and scrolling are re-enabled here, since jumpToPage turns them off while a
			// hidden page is open.
			this.viewPager.setPagingEnabled(true);
			this.pageScroller.setScrollEnabled(true);

			// Touches on the page go to onTouch, which feeds the gesture detector.
			view.setOnTouchListener(this);
			LoadOptions options = new LoadOptions();
			options.setPageKey(currentPageKey);

			// Page actions get the slot index, plus the current screen for normal pages.
			if (page.getActions() != null){
                PageAction action = new PageAction();

                if(page.getMediaType().equalsIgnoreCase("Application/x-BrideFen-Hidden")){
                    //点击跳转逻辑，子页面
                    action.setPageIndex(currentIndex );
                }else{
                    action.setPageIndex(currentIndex );
                    action.setScrollIndex(pageScroller.getCurrentScreen());
                }
				action.execute(this,pageStore, page.getActions(),view);
				}
		
			// Loads the elements; this does nothing unless page is currentPage.
			loadPageContent(page, view);
		}

		return view;
	}

	 public  AbsoluteLayout  showPageAt(int index) {
        // Points pageScroller and currentLayout at screen 0 of the slot. For index == pageCount,
        // the blank end page, no page data is loaded.
        hiddenStack.clear();
        pageScroller = (ScrollLayout) (scrollLayouts.get(index));
        currentLayout = (AbsoluteLayout) pageScroller.getChildAt(0);
        // A page missing from pageStore returns the layout before the cache and focus are touched.
        if (index != pageCount) {
			 currentPage =  pageStore.findPageByName(this, (String) pageStore.getSpine().getPages().get(index));
			if (currentPage == null) {
				return currentLayout;
			}
			// Child screens must exist before showPage, because showPage and the child loaders
			// address screens by position.
			addChildLayouts(currentPage);
			currentPageKey = currentPage.getId();
			 currentLayout =  showPage(currentPage, currentLayout);
		} 

		// The cache entry is keyed by currentIndex, not by the index argument.
		PageCache.getInstance().put(currentIndex, currentPage);
		currentLayout.setFocusable(true);
		currentLayout.setLongClickable(true);
		gestureDetector.setIsLongpressEnabled(true);

		return currentLayout;
	}

	/**
	 * 退出阅读：保存统计数据，释放资源并返回
	 */
	public void closeReader() {
        // Shuts down the shared executor, saves the last read span and bookmarks, releases media
        // and the image cache, then leaves through returnToCaller, which finishes the activity.
        ExecutorHolder.getInstance().executor.shutdown();
		endTime = System.currentTimeMillis();

		ReadTimeTracker.getInstance().saveReadTime(readPageIds, startTime, endTime, currentPage.getId(),this);
		saveBookmarkRecords();
		clearBookmarkRecords();
		clearTempFiles();

		//停止资源的应用
		  MediaManager manager = MediaManager.getInstance();
        manager.stopAll();
        manager.releaseAll();
        Reader.pendingCount = 0;
        ImageCacheManager.getInstance().clear();
        returnToCaller();

	}


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
        // Back hides the menu panel when it is showing and closes the reader otherwise; either way
        // the key is consumed.
        case KeyEvent.KEYCODE_BACK:
            if (gestureHelper != null && gestureHelper.menuPanel != null
                    && gestureHelper.menuPanel.isShowing()) {
                gestureHelper.menuPanel.hide();
            } else {
                closeReader();
            }
            result = true;
            break;
        default:
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A camera request checks a capture and a gallery request a picked item; any other
        // successful result redraws the current page as the whole content view.
        if (resultCode == RESULT_OK && requestCode == PhotoSourceDialog.REQUEST_CAMERA) {
            // A failed check of the captured or picked image shows a short "save failed" toast.
            if (!ActivityResultChecker.checkCaptureResult(
                    currentPage.getId())) {
                Toast.makeText(this,
                        getString(ResourceIds.saveFailed),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == PhotoSourceDialog.REQUEST_GALLERY) {
            if (!ActivityResultChecker.checkPickResult(this, data,
                    currentPage.getId())) {
                Toast.makeText(this,
                        getString(ResourceIds.saveFailed),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == RESULT_OK) {
        	
			currentLayout = showPageAt(currentIndex);
			setContentView(currentLayout); 
			
        }
    }

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		// A NullPointerException inside the detector is swallowed, and the touch is then reported
		// as not handled.
		boolean ret = false;

		try {
			if (gestureDetector != null) {
				 if (ev != null){
                     ret = gestureDetector.onTouchEvent(ev);
                 }
			}
		} catch (NullPointerException e) {
			// nothing
		}
		return ret;
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		// Returning true makes onTouch report ACTION_DOWN as handled, so the view keeps getting
		// the rest of the gesture and flings are seen.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// The larger axis decides. For example dx = -200, dy = 50 is horizontal and leftward, so
		// it opens the next page if currentIndex + 1 < pageCount; a downward vertical swipe shows
		// the previous screen. Returns true whenever the flag and API level allow flings, even if
		// nothing moved.
		if ( MainFlags.flingEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if(Math.abs(e2.getX()-e1.getX()) > Math.abs(e2.getY()-e1.getY())){
				if (e2.getX() - e1.getX() > 0 && currentIndex > 0) {
					this.goToPage(currentIndex - 1);
				} else if (e2.getX() - e1.getX() < 0 && currentIndex + 1 < pageCount) {
					this.goToPage(currentIndex + 1);
				}
			}else{
				if (e2.getY()-e1.getY() > 0 &&  pageScroller.getCurrentScreen() > 0) {
					pageScroller.scrollToScreen(pageScroller.getCurrentScreen()-1);
					pageScroller.updateScreen();
				} else if (e2.getY()-e1.getY() < 0 &&
						pageScroller.getCurrentScreen()+ 1 < pageScroller.getChildCount()) {
					pageScroller.scrollToScreen(pageScroller.getCurrentScreen()+1);
					pageScroller.updateScreen();
				}
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		// nothing
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * asset的内容打开成FileDescriptor 返回，提供给mediaplayer播放
	 *
	 * @param fileName
	 * @return
	 */
	public AssetFileDescriptor openAssetFd(String fileName) {
		// Returns null when the asset cannot be opened as a descriptor, for example a compressed
		// asset.
		AssetManager asset = getAssets();
		AssetFileDescriptor fd = null;
		try {
			fd = asset.openFd(fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return fd;
	}

	/**
	 * 跳转某一个页面
	 *
	 * @param indexCode
	 */
	public void goToPage(int indexCode) {
		// The same index is a no-op. Otherwise the old page is saved before currentIndex changes,
		// because savePreviousPage reads currentPage.
		if (currentIndex != indexCode) {
			savePreviousPage();

			currentIndex = indexCode;

			viewPager.setCurrentItem(currentIndex);

			 // Only backgrounds are prepared. With pageCount 5, goToPage(0) prepares 0 and 1, and
			 // goToPage(4) prepares 4 and 3; the end slot is left alone.
			 prepareAdjacentPage(indexCode);

			if (indexCode < pageCount - 1)
				prepareAdjacentPage(indexCode + 1);

			if (indexCode > 0) {
				prepareAdjacentPage(indexCode - 1);
			}

		}

	}

	/**
	 * 跳转到指定的页面
	 *
	 * @param key
	 */
	public void jumpToPage(String key) {

		// A jump to the page already shown does nothing.
		if (pageStore.findPageByName(this, key) != null && currentPage.getId().equalsIgnoreCase(
				pageStore.findPageByName(this, key).getId()))
			return;

		int childIndex = 0;

		// Jumping back to the return key closes every overlay, restores paging and dismisses any
		// popup, without calling savePreviousPage.
		if(!TextUtils.isEmpty(hiddenReturnKey) && hiddenReturnKey.equalsIgnoreCase(key)){
			viewPager.setPagingEnabled(true);
			this.pageScroller.setScrollEnabled(true);
			currentPage = pageStore.findPageByName(this, hiddenReturnKey);
			for(PageOverlay overlay : (List<PageOverlay>)hiddenStack){
				overlay.removeOverlay();
			}
			hiddenStack.clear();
			hiddenReturnKey = null;

			if(BasePopup.popupWindow != null && BasePopup.popupWindow.isShowing()){
				BasePopup.popupWindow.dismiss();
			}

			return;
		}

		// Spine ids are matched without case; a key not in the spine (a child or hidden page)
		// leaves currentIndex unchanged.
		for (int i = 0; i < (pageStore.getSpine().getPages().size());i ++) {
			if ( ((String) pageStore.getSpine().getPages().get(i)).equalsIgnoreCase(key)) {
				currentIndex = i;
				break;
			}
		}

		savePreviousPage();

		if (pageStore.findPageByName(this, key) != null) {
			currentPage = pageStore.findPageByName(this, key);
			// Preloads the target background, or "" when it has none.
			if (currentPage.getBackground() != null)
				ImageCacheManager.getInstance().preload(pageStore.findPageByName(this, key).getBackground().getImagePath());
			else
				ImageCacheManager.getInstance().preload("");

            // A hidden page opens as an overlay over the current screen instead of a pager move,
            // and paging stays off until the stack empties.
            if("Application/x-BrideFen-Hidden".equalsIgnoreCase(currentPage.getMediaType())){

                // If the key is already open, that overlay and all above it are removed. For
                // example with 3 overlays and the match at 1, two are removed, leaving one before
                // the new overlay is pushed.
                if(hiddenStack.size() > 0){
                    int remove = hiddenStack.size();
                    for(int i = 0; i < remove; i++){
                        PageOverlay overlay = (PageOverlay)hiddenStack.get(i);
                        if(overlay.getTag().equalsIgnoreCase(key)){
                            int removeStart  = hiddenStack.lastIndexOf(overlay) + 1;
                            int removeEnd = hiddenStack.size();
                            for(; removeStart <= removeEnd; removeEnd--){
                                overlay = (PageOverlay) hiddenStack.remove(i);
                                overlay.removeOverlay();
                            }
                            break;
                        }

                    }
                }else{
                    // The first hidden page remembers the page just left, which savePreviousPage
                    // stored as previousPage.
                    hiddenReturnKey  = previousPage.getId();

                }

                PageOverlay overlay = new PageOverlay(this, currentLayout,pageStore, currentPage);
                hiddenStack.add(overlay);

                viewPager.setPagingEnabled(false);
                this.pageScroller.setScrollEnabled(false);


				return;
			}

			// 清空页面
			pageScroller = (ScrollLayout) (scrollLayouts.get(currentIndex));
			for (int i = 0; i < pageScroller.getChildCount(); i ++) {
				AbsoluteLayout v = (AbsoluteLayout) pageScroller.getChildAt(i);
				v.removeAllViews();
				if (pageScroller.getCurrentScreen() == i) {
					currentLayout = v;
				}
			}

			// 移除page
			clearPage(currentIndex - 1);
			clearPage(currentIndex + 1);

			// A child page is shown inside its parent's slot. currentIndex moves to the parent's
			// spine index, the child's screen is filled and shown, and its neighbouring screens
			// get backgrounds; for example childIndex 2 fills screens 1 and 3.
			if (currentPage.getChildIndex() > 0) {

				// 以便重新装载
				childIndex = currentPage.getChildIndex();
				hasPendingFlag = true;
				for (int i = 0; i < pageStore.getSpine().getPages()
						.size(); i ++) {
					if (!((String) pageStore.getSpine().getPages().get(i)).equalsIgnoreCase(currentPage.getParent().getId()))
						continue;
					int previousIndex = currentIndex;
					currentIndex = i;

					if (previousIndex == currentIndex)
						hasPendingFlag = false;
					break;
				}
				pageScroller = (ScrollLayout) (scrollLayouts
						.get(currentIndex));

				if (currentPage.getParent() != null)
					addChildLayouts(currentPage.getParent());

				currentLayout = (AbsoluteLayout) pageScroller
						.getChildAt(childIndex);
				clearPage(currentIndex);// 移除page
				onChildChanged(childIndex);
				switchToChild(childIndex);
				loadChildPage(childIndex - 1);
				loadChildPage(childIndex + 1);
			} else {
				// A top-level page gets its background and its child screens here.
				prepareAdjacentPage(currentIndex);
				addChildLayouts(currentPage);
			}
			prepareAdjacentPage(currentIndex + 1);
			prepareAdjacentPage(currentIndex - 1);
			if(currentPage.getChildren() != null){
				loadChildPage(1);
			}

			// childIndex is 0 for top-level pages, so the scroller returns to the page's first
			// screen.
			viewPager.setCurrentItem(currentIndex);
			if (childIndex != -1)
				pageScroller.setToScreen(childIndex);// 设置当前页
		}

	}

	@Override
	protected void onPause() {
		Log.v(TAG, "onPause");
		// endTime also marks the start of the time away that onResume reports to the ad service.
		endTime = System.currentTimeMillis();

		MediaManager.getInstance().pauseAll();
        MediaManager.getInstance().pauseVideos();
        if(MediaManager.backgroundPlayer != null){
            MediaManager.backgroundPlayer.pause();
        }

		MediaManager.getInstance().setPausedMediaPlayer(null);
		MediaManager.getInstance().setActiveVideoPlayer(null);

		// Read time, component time and bookmarks are saved on each pause; readPageIds is not
		// cleared here, unlike in savePreviousPage.
		ReadTimeTracker.getInstance().saveReadTime(readPageIds, startTime, endTime,	currentPage.getId(),this);
		ReadTimeTracker.getInstance().saveComponentTime(trackedHosts, trackedGroups, startTime,  endTime, currentPage.getId(),this);

		saveBookmarkRecords();

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.v(TAG, "onResume");
		// Every bookmark record value is restarted at the resume time, written as a decimal
		// string.
		startTime = System.currentTimeMillis();
		if(!bookmarkList.isEmpty()) {
			for (PageRecord pr : (List<PageRecord>)bookmarkList) {
				Map map = pr.getValues();
				for(Map.Entry entry : (Set<Map.Entry>) map.entrySet()){
					entry.setValue(startTime+"");
					Log.v(TAG, startTime + "");
				}
			}
		}
		// The ad event covers the time away, from the pause (endTime) to this resume. It is sent
		// once per return and adRecord is then cleared, so later resumes do not repeat it.
		if (adService != null && adDuration > 0 && adRecord != null) {
			
			try {
				
				// For example, endTime 1000 and startTime 6000 give a duration of 5000 ms.
				adService.recordAdEvent(SessionState.AD_EVENT_TYPE, "1",
						adRecord.getAdId(), endTime, startTime - endTime,
						contentId, currentPage.getId());
			} catch (RemoteException e) {
				e.printStackTrace();
			}

			adRecord = null;
		}

         // Undoes the pauses from onPause for media, videos and the background player.
         MediaManager manager = MediaManager.getInstance();
        manager.resumeAll();
        manager.setResumedMediaPlayer(null);
        manager.resumeVideos();
        if(MediaManager.backgroundPlayer != null){
            MediaManager.backgroundPlayer.resume();
        }
        manager.setResumedVideoPlayer(null);

	}

	/**
	 * 释放媒体资源并解除广告服务绑定
	 */
	@Override
	public void onDestroy() {
		Log.v(TAG, "onDestry...???");
        // Media is stopped and released before the ad service is unbound and the managers are
        // destroyed.
        MediaManager manager = MediaManager.getInstance();
        manager.stopAll();
        manager.setActiveMediaPlayer(null);
		manager.stopAudio();

        manager.releaseAll();

		// Unbinds under the same flag that guarded bindService in onCreate.
		if (MainFlags.adEngineEnabled) {
			Log.v(TAG, "\u5e7f\u544a\u670d\u52a1\u89e3\u9664\u7ed1\u5b9a");
			unbindService(adConnection);
		}

        manager.stopAudio();
        manager.stopVideo();
        MediaManager.destroy();

        ReaderViewManager.getInstance().release();


		super.onDestroy();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}
	
	
	/**
	 * 手机横纵对调时的回调
	 */
	@Override
	public void onConfigurationChanged(Configuration newconfig){
		// Android calls this only for changes the activity declares it handles; here it only logs
		// the new orientation.
		super.onConfigurationChanged(newconfig);
		Log.d("isRun", "onConfigurationChanged");
		if(newconfig.orientation == Configuration.ORIENTATION_LANDSCAPE){  //切换成横屏显示   
            Log.d("isRun","\u5f53\u524d\u5c4f\u5e55\u5207\u6362\u6210\u6a2a\u5c4f\u663e\u793a");  
        }else if (newconfig.orientation==Configuration.ORIENTATION_PORTRAIT){  
            Log.d("isRun","\u5f53\u524d\u5c4f\u5e55\u5207\u6362\u6210\u7ad6\u5c4f\u663e\u793a");
        }  
	}
	

	/**
	 * Screen 0 is the page itself and screen k shows child k-1. For example index 2 on a parent
	 * shows children[1], and from a child it picks from the parent's list.
	 */
	public void switchToChild(int index) {
	    //加载子页面数据

		if (index <= 0) {
			showPageAt(currentIndex);
		} else {

            if(currentPage == null)
                return;

			// A page with no parent and no children has no child screens, so nothing changes.
			if (currentPage.getParent() == null && (currentPage.getChildren() == null || currentPage.getChildren().size() < 1)) {
				return;
			}

			if (currentPage.getParent() == null) {
				if (currentPage.getChildren().get(index - 1) != null)
					currentPage = (PageData) currentPage.getChildren().get(index - 1);
			} else {
				currentPage = (PageData) currentPage.getParent().getChildren()
						.get(index - 1);
			}
			currentPageKey = currentPage.getId();
			currentLayout = (AbsoluteLayout) pageScroller.getChildAt(index);
			// The cache entry for the slot now holds the child page.
			PageCache.getInstance().put(currentIndex, currentPage);
			showPage(currentPage, currentLayout);

			this.currentLayout.setFocusable(true);
			this.currentLayout.setLongClickable(true);
			this.gestureDetector.setIsLongpressEnabled(true);
		}

	}

	/**
	 * Fills a screen with its background only; index 0 prepares the top page's slot. An index past
	 * the children, for example 3 with two children, yields no key and loads nothing.
	 */
	public void loadChildPage(int index) {
		AbsoluteLayout container = (AbsoluteLayout) pageScroller.getChildAt(index);
		String key = null;

		if (index <= 0) {/*首页背景重复，预加载*/
			 prepareAdjacentPage(currentIndex);
		} else {/*子页面图片预加载*/
			if (currentPage.getParent() == null) {
				if (index <= currentPage.getChildren().size()
						&& currentPage.getChildren().get(index - 1) != null)
					key = ((PageData) currentPage.getChildren().get(index - 1)).getId();
			} else if (index <= currentPage.getParent().getChildren()
					.size()) {
				key = ((PageData) currentPage.getParent().getChildren().get(index - 1))
						.getId();
			}

			if (key != null) {
				PageData child =  pageStore.findPageByName(this, key);

				fillChildPage(child, container);
			}

		}

	}

	/**
	 * Child screens are added only while the scroller holds a single screen, so repeated calls add
	 * no duplicates; three children give four screens.
	 */
	public void addChildLayouts(PageData pd) {
		if (pd.getChildren() == null)
			return;
		// 添加子视图
		if (pageScroller.getChildCount() != 1)
			return;
		else {
			for (int i = 0; i < pd.getChildren().size(); i++) {
				AbsoluteLayout view = new AbsoluteLayout(this);
				pageScroller.addView(view);
			}
		}

	}

	/**
	 * offset is the current child screen; its neighbouring screens and the neighbouring slots get
	 * backgrounds.
	 */
	public void refreshNeighbors(int offset) {
        //重新装载page中的邻居页数据
		loadChildPage(offset + 1);
		loadChildPage(offset - 1);

		prepareAdjacentPage(currentIndex + 1);
		prepareAdjacentPage(currentIndex - 1);


	}

	/**
	 * Runs after a child-screen change at position. It preloads that screen's background (the
	 * parent's for 0), empties neighbouring slots and screens, and refills the screen when the
	 * cache is idle.
	 */
	public void onChildChanged(int position) {
		// 在子页面跳转之后的处理

		pageTag = "";

		clearTempFiles();

		// 加载子页面的背景图
		String imgPath = "";
		PageData parentPage = pageStore.findPageByName(this, (String) pageStore.getSpine().getPages().get(currentIndex));
		// Child position - 1 supplies the background; with no background the path stays "" and the
		// cache is not told.
		if (parentPage.getChildren()!= null && position > 0) {
			if (((PageData) parentPage.getChildren().get(position - 1)).getBackground() != null) {
				imgPath = ((PageData) parentPage.getChildren().get(position - 1)).getBackground().getImagePath();
				ImageCacheManager.getInstance().preload(imgPath);
				ImageCacheManager.getInstance().setBackgroundPath(imgPath);
			}
		}
		// For position 0 the preload runs even with an empty path.
		if (position == 0) {
			if (parentPage.getBackground() != null)
				imgPath = parentPage.getBackground().getImagePath();
			ImageCacheManager.getInstance().preload(imgPath);
			ImageCacheManager.getInstance().setBackgroundPath(imgPath);
		}

		//有子页面跳转的时候重置背景效果

		clearPage(currentIndex - 1);

		clearPage(currentIndex + 1);

		if (position + 1 < pageScroller.getChildCount()) {
			AbsoluteLayout v = (AbsoluteLayout) pageScroller.getChildAt(position + 1);
			v.removeAllViews();
		}
		if (position - 1 > -1) {
			AbsoluteLayout v = (AbsoluteLayout) pageScroller.getChildAt(position - 1);
			v.removeAllViews();
		}

		if (!ImageCacheManager.getInstance().isBusy()) {
			loadChildPage(position);
		}

	}

	/**
	 * 预加载指定页的背景，末页之后装载空白页
	 *
	 */
	final void prepareAdjacentPage(int index) {

		// Valid range is 0..pageCount. pageCount is the blank end page, whose load errors are
		// ignored, and any other index gets a background or a white placeholder of the design
		// size.
		if (index <= pageCount && index >= 0) {
			if (index == pageCount) {

				try {
					ScrollLayout scroll = (ScrollLayout) scrollLayouts.get(index);
					AbsoluteLayout v = (AbsoluteLayout) scroll.getChildAt(0);
					new  BlankLayout().load(this,v,pageStore,bookName);
				} catch (Exception e) {
					// 空白页装载失败时忽略
				}

			} else {
				PageData nPage =  pageStore.findPageByName(this, (String) pageStore.getSpine().getPages().get(index));

				ScrollLayout scroll = (ScrollLayout) scrollLayouts.get(index);
				AbsoluteLayout view = (AbsoluteLayout) scroll.getChildAt(0);

				// A screen with three or more views is left as it is, so repeated calls do not
				// reload a prepared page.
				if (view.getChildCount() < 3) {// 说明view未初始化或未被加载过，需重新清理并装入页面
					 LayoutHelper.reset(this, view);

					// The view is tagged with the page id it now holds.
					view.setTag(nPage.getId());

					LoadOptions option = new LoadOptions();
					option.setPageKey(nPage.getId());

					if (nPage.getBackground()!= null) {
						BackgroundLayout  item = new BackgroundLayout(nPage.getBackground());
						if(item.load(this, view, pageStore, option)){
							if(!ImageCacheManager.getInstance().getItems().isEmpty())
								((CachedImage)ImageCacheManager.getInstance().getItems().lastElement()).setFlag(1);
						}
					}else{
						ImageView placeHolder = new ImageView(this);
						android.widget.AbsoluteLayout.LayoutParams lp = LayoutElement.createLayoutParams(pageStore, 0, 0, pageStore.getDesignWidth(), pageStore.getDesignHeight());
						placeHolder.setBackgroundColor(Color.WHITE);
						view.addView(placeHolder,lp);
					}
				}
			}
		}

	}

	/**
	 * Same filling rule as prepareAdjacentPage for a child screen, without a tag; the last cached
	 * image is flagged whatever load returned.
	 */
	public void fillChildPage(PageData nPage, AbsoluteLayout view) {
		if (view.getChildCount() < 3) {// 说明view未初始化或未被加载过，需重新清理并装入页面

			 LayoutHelper.reset(this, view);

			LoadOptions option = new LoadOptions();
			option.setPageKey(nPage.getId());

			if (nPage.getBackground() != null) {
				BackgroundLayout  item = new BackgroundLayout(nPage.getBackground());
				item.load(this, view, pageStore, option);
				if(!ImageCacheManager.getInstance().getItems().isEmpty())
					((CachedImage)ImageCacheManager.getInstance().getItems().lastElement()).setFlag(1);
			}else{
				ImageView placeHolder = new ImageView(this);
				android.widget.AbsoluteLayout.LayoutParams lp = LayoutElement.createLayoutParams(pageStore, 0, 0, pageStore.getDesignWidth(), pageStore.getDesignHeight());
				placeHolder.setBackgroundColor(Color.WHITE);
				view.addView(placeHolder,lp);
			}

		}
	}

	protected  void clearPage(int index) {

		// Only real pages 0..pageCount-1 are cleared. With pageCount 5, both clearPage(-1) and
		// clearPage(5) return at once.
		if ((ReaderViewManager.circularPaging && index + 1 > pageCount)
				|| (!ReaderViewManager.circularPaging && index + 1 > pageCount))
			return;
		if (index < 0)
			return;
		if (index == pageCount)
			return;

		ScrollLayout sl = (ScrollLayout) scrollLayouts.get(index);
		for (int i = 0; i < sl.getChildCount(); i++) {
			AbsoluteLayout lys = (AbsoluteLayout) sl.getChildAt(i);
			lys.removeAllViews();
		}

		// The image cache is then pointed at the current slot's page; it is cleared only when that
		// page or its id is missing or empty.
		if (currentIndex < pageCount) {
			PageData page = pageStore.findPageByName(this, (String) pageStore.getSpine().getPages().get(currentIndex));
			if (page != null && page.getId() != null && !page.getId().equalsIgnoreCase("")) {
				ImageCacheManager.getInstance().setCurrentPage(page.getId());
				return;
			}
			ImageCacheManager.getInstance().clear();
		}
	}

	/**
	 * Must run before currentPage changes, since the saves below use its id. It stops media,
	 * closes the read span, and clears per-page ids, tracked components, tag, temp files and
	 * popup.
	 */
	public void savePreviousPage() {
		previousPage = null;
		previousPage = currentPage;

		MediaManager.getInstance().stopAudio();
        MediaManager.getInstance().stopVideo();
		MediaManager.getInstance().setActiveMediaPlayer(null);
        MediaManager.getInstance().releaseAll();

		endTime = System.currentTimeMillis();

		ReadTimeTracker.getInstance()
				.saveReadTime(readPageIds, startTime, endTime, currentPage.getId(),this);
		// Ids are cleared after saving, so the next page starts its own list.
		readPageIds.clear();

		saveBookmarkRecords();
		clearBookmarkRecords();
		ReadTimeTracker.getInstance().saveComponentTime(trackedHosts, trackedGroups, startTime, endTime, currentPage.getId(),this);

		if (trackedGroups != null)
			trackedGroups.clear();
		if (trackedHosts != null)
			trackedHosts.clear();

		pageTag = "";// 每次跳转前清空
		clearTempFiles();

		MediaManager.getInstance().setPausedVideoPlayer(null);
		MediaManager.getInstance().clearAudio();
		MediaManager.getInstance().clearVideo();

				// The left page's scroller is returned to its starting position.
				pageScroller.resetScroll();
		if(BasePopup.popupWindow != null && BasePopup.popupWindow.isShowing()){
			BasePopup.popupWindow.dismiss();
		}
	}

	/**
	 * 保存页面书签记录
	 */
	public void saveBookmarkRecords() {
		// Bookmark records are saved under the current page id.
		ReadTimeTracker.getInstance().saveBookmarks(bookmarkList, currentPage.getId(),this);
	}

	public void savePageGroupRecord(PageGroup group) {
		ReadTimeTracker.getInstance().savePageGroup(group, currentPage.getId(),this);
	}

	/**
	 * 广告服务可用时清空书签记录
	 */
	public void clearBookmarkRecords() {
		// Without an ad service the list is kept, so the same records are saved again on the next
		// call.
		if (Reader.adService != null) {
            if (bookmarkList.size() > 0)
				bookmarkList.clear();
		}
	}
	
	/**
	 * Removes the top overlay. When none remain, paging returns and the return-key page becomes
	 * current; otherwise the removed overlay's tag names the new current page.
	 */
	public void popHiddenPage(){
		savePreviousPage();
		PageOverlay overlay = (PageOverlay)hiddenStack.remove(hiddenStack.size() - 1);
		if(hiddenStack.size() == 0){
			this.viewPager.setPagingEnabled(true);
			this.pageScroller.setScrollEnabled(true);
			currentPage = pageStore.findPageByName(this, hiddenReturnKey);
		}else{
			 currentPage = pageStore.findPageByName(this, overlay.getTag());
		}
	}

	/**
	 * 清除临时存储用到的文件夹
	 */
    public void clearTempFiles() {
        // Headers are copied into storagePath only once it is set, then the temp directory is
        // emptied.
        Log.v(TAG, "shan chu wen jia");
        FileHelper fileHelper = new FileHelper();
        if (!TextUtils.isEmpty(storagePath))
            fileHelper.copyHeadersTo(storagePath);
        fileHelper.clearDirectory(new File(FileConfig.tempDir));
    }

	/**
	 * 阅读界面点击back键返回上一个界面
	 */
	public void returnToCaller() {

		System.out.println("from :" + fromActivity);

		// With a caller class name, that activity is started with the user and this one finishes;
		// an unknown class only finishes. Otherwise the result carries defaultBookMark =
		// currentIndex and the user, when the launch intent had extras.
		if (fromActivity != null && !fromActivity.equals("")) {
			Intent intent = null;
			try {
				intent = new Intent(this, Class.forName(fromActivity));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			if (intent != null) {
				Bundle extras = new Bundle();
				if (extras != null) {
					extras.putSerializable("user", user);
					intent.putExtras(extras);
				}
				startActivity(intent);
			}
			fromActivity = null;
			finish();
		} else {
			Intent i = getIntent();
			Bundle extras = i.getExtras();
			if (extras != null) {
				extras.putInt("defaultBookMark", currentIndex);
				extras.putSerializable("user", user);
				i.putExtras(extras);
				setResult(RESULT_OK, i);
			}
			finish();
		}
		// Fades out instead of the default transition.
		overridePendingTransition(0, android.R.anim.fade_out);
	}

	@Override
	public AdService getAdService() {
		return adService;
	}

}

/*
 * Loads the reader's navigation menu page from an XML file under the book's base path and draws it
 * into the activity's menu layout. A lazily created single instance keeps the parsed PageData
 * across calls, and once the data is marked loaded, loadMenu does not parse it again. showMenu
 * sizes the menu layout, has the Reader fill it and builds the first image item that holds the
 * title marker as a text layout. It keeps that item's TextView in a static field, so setTitle can
 * change the title from anywhere.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.layout.TextLayout;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.mainfile.ReaderHolder;
import com.bridefen.android.reader.mainfile.FileManager;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.model.PageData;
import com.bridefen.android.reader.model.TextItem;
import com.bridefen.android.reader.parser.BookParser;
import com.bridefen.android.reader.view.AbsoluteLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MenuManager {

	private static MenuManager instance = null;

	public static String menuName = "bridefen_vcpaper_menu";

	private PageData menuData;

	private String fileName = menuName + ".xml";

	private static TextView titleView;

	/**
	 * The instance is created on the first call, and every later call returns that same object.
	 */
	public static MenuManager getInstance() {
		if (instance == null) {
			instance = new MenuManager();
		}
		return instance;
	}

	public boolean showMenu(Context context, ReaderConfig config) {
		loadMenu(config,context);
		// loadMenu sets menuData to null when the menu file or stream is missing, and then no menu
		// is shown.
		if(menuData==null)return false;
		menuData.setMimeType("Application/x-BrideFen-Hidden");
		menuData.setName(menuName);
		AbsoluteLayout mainLayout = (AbsoluteLayout) ReaderHolder.getInstance().getActivity()
				.findViewById(ViewIds.menu_layout);
		if(mainLayout==null){
			return false;
		}
		if (context instanceof Reader) {
			// The height is the page height times the touch scale, cut to an int. For example, a
			// page 67 high with a scale of 1.5 gives 100.5, which becomes 100.
			mainLayout.getLayoutParams().height = (int) (menuData.getPageSize().getHeight() * config.getTouchScale());
			Reader reader = (Reader) context;
			reader.fillChildPage(menuData, mainLayout);
			
			// Null or empty names are skipped before the marker check. Only the first matching
			// item is built, because the loop then breaks.
			for (TextItem imgItem : (List<TextItem>) menuData.getImageItems()) {
				if (TextUtils.isEmpty(imgItem.getName()))
					continue;
				if (imgItem.getName().contains("<页面标题>")) {
					TextLayout imgLayout = new TextLayout(imgItem);
					LoadOptions option = new LoadOptions();
					option.setPageId(menuData.getPageId());
					imgLayout.load(context, mainLayout, config, option);
					titleView = imgLayout.getTextView();
					break;
				}
			}
			reader.showPage(menuData, mainLayout);
			mainLayout.setOnClickListener(new MenuClickListener(this));
			return true;
		}
		return false;
	}

	public void loadMenu(ReaderConfig config, Context mContext) {
		if (menuData == null)
			menuData = new com.bridefen.android.reader.model.PageData();
		// A menu that is already loaded is kept as it is and not parsed again.
		if(menuData.getLoaded()==1)return;
		String basePath = config.getBasePath();
		
		BookParser parser = new BookParser();

		// With source type 1 or read mode 1, the menu file must exist on disk first. Read mode 1
		// always reads through BookFiles.
		if (config.getSourceType() == 1) {
			File menuFile = new File(basePath + fileName);
			if (!menuFile.exists()) {
				menuData = null;
				return;
			}
			
			if (config.getReadMode() == 1) {
				
				menuData = parser.parseNav(
						com.bridefen.android.storage.BookFiles
								.openStream(mContext, config
										.getSourceType(),
										config.getBookPath(), basePath
												+ fileName), menuData);
			} else {
				menuData = parser.parseNav(menuFile, menuData);
			}
			
		} else {
			
			if (config.getReadMode() == 1) {
				
				File menuFile = new File(basePath + fileName);
				
				if (!menuFile.exists()) {
					menuData = null;
					return;
				}
				menuData = parser.parseNav(
						com.bridefen.android.storage.BookFiles
								.openStream(mContext,
										config.getSourceType(), config
												.getBookPath(),
										basePath + fileName), menuData);
			} else {
				// Any other source with any other read mode opens the file through FileManager,
				// with no existence check beforehand.
				FileManager fileReader = new FileManager();
				InputStream is = fileReader.open(basePath + fileName,
						mContext);
				menuData = parser.parseNav(is, menuData);
				try {
					// A null stream leaves menuData null and skips the loaded mark. The next call
					// therefore starts from a new PageData and tries again.
					if (is == null) {
						menuData = null;
						return;
					}
					is.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
		}
		// This line is reached only after parseNav has returned. A failed close only prints the
		// stack trace and still marks the menu as loaded.
		menuData.setLoaded(1);
	}

	public static void setTitle(String title) {
		// This does nothing until showMenu has found a title item and stored its TextView.
		if(titleView!=null)
		titleView.setText(title);
	}

	public static TextView getTitleView() {
		return titleView;
	}

	public static void setTitleView(TextView titleView) {
		MenuManager.titleView = titleView;
	}
}

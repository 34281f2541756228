/*
 * Lists the purchase options for one book and starts its download, either after a billing purchase
 * or free. onCreate reads the order list, book and SKU from the extras. It removes channels that
 * are switched off and optionally keeps only one payment type, then binds the list to an adapter
 * and an item listener. When iabEnabled is set, a billing helper receives activity results and is
 * released in onDestroy. A receiver registered for "down_finish" stays active from onCreate to
 * onDestroy. buildOrderLabel and formatPrice turn each item into localized text from the
 * configured language.
 */
package com.bridefen.android.screen.phone.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridefen.android.billing.PaymentHelper;
import com.bridefen.android.billing.PurchaseListener;
import com.bridefen.android.billing.PurchaseResult;
import com.bridefen.android.billing.QueryListener;
import com.bridefen.android.down.DownloadService;
import com.bridefen.android.down.DownloadTask;
import com.bridefen.android.models.Book;
import com.bridefen.android.models.BookSku;
import com.bridefen.android.models.OrderItem;
import com.bridefen.android.models.OrderList;
import com.bridefen.android.screen.phone.AppConfig;
import com.bridefen.android.screen.phone.ScreenHelper;
import com.bridefen.android.screen.phone.resources.R;

import java.util.Iterator;
import java.util.List;

public class OrderActivity extends Activity {

	public static final String PAY_ALI = "ali";
	public static final String PAY_CUP = "cup";
	public static final String PAY_VCPAY = "vcpay";
	public static final String PAY_IAB = "iab";
	public static final String PAY_IAP = "iap";
	
	/**
	 * OrderItem list from the extras. It is pruned in place, first by removeUnavailableChannels
	 * and then by filterByType, before the list view is built.
	 */
	List orderList;
	private int contentId;
	Book bookContent;
	
	private ListView listView;
	private OrderAdapter orderAdapter;
	private TextView orderText;
	BookSku contentItem;
	
	String pendingTag;
	PaymentHelper paymentHelper;
	private String orderType;
	
	/**
	 * Nothing in this class sets this flag to true, so every iap item is removed.
	 */
	private boolean iapEnabled = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenHelper.setScreenOrientation(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// 注册下载完成时的广播接收器
		IntentFilter finishFilter = new IntentFilter();
		// sendCancelBroadcast uses this same action, so this activity's own receiver also gets the
		// cancel broadcast.
		finishFilter.addAction("down_finish");
		registerReceiver(downloadFinishReceiver, finishFilter);
		
		setContentView(R.layout.activity_order);
		
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// All later steps need orderList, so the activity must be started with these extras.
			// The book must have at least one SKU, and only the first is used.
			orderList = ((OrderList)bundle.getSerializable("order_list")).getItems();
			contentId = bundle.getInt("content_id");
			bookContent = (Book)bundle.getSerializable("content");
			contentItem = (BookSku)bookContent.getSkus().get(0);
			orderType = bundle.getString("type");
		}
		
		// Channels are pruned before the type filter. For example, with orderType "ali" and
		// aliEnabled false, both steps together leave nothing, and the unsupported text is shown.
		removeUnavailableChannels();
		if(!TextUtils.isEmpty(orderType)){
			filterByType();
		}
		
		orderText = (TextView)this.findViewById(R.id.order_text);
		if (orderList.size() == 0){
			orderText.setText(R.string.order_unsupport);
			orderText.setVisibility(View.VISIBLE);
		}else{
			orderText.setVisibility(View.GONE);
		}
		
		listView = (ListView)this.findViewById(R.id.order_listView);
		orderAdapter = new OrderAdapter(this, this);
		listView.setAdapter(orderAdapter);
		listView.setOnItemClickListener(itemClickListener);
		
		// The helper exists only when iabEnabled is set, so onActivityResult and onDestroy check
		// it for null.
		if(AppConfig.iabEnabled){
			paymentHelper = new PaymentHelper(this);
			paymentHelper.setListener(new OrderIabListener(this));
		}
	}
	
	// 清除系统中不支持的支付方式
	private void removeUnavailableChannels(){
		// An item's type can equal at most one of these constants, so at most one remove runs per
		// item.
		for(Iterator iterator = orderList.iterator(); iterator.hasNext();){
			OrderItem item = (OrderItem)iterator.next();
			if (AppConfig.aliEnabled == false && item.getType().equals(PAY_ALI)){
				iterator.remove();
			}
			if (AppConfig.cupEnabled == false && item.getType().equals(PAY_CUP)){
				iterator.remove();
			}
			if (AppConfig.vcpayEnabled == false && item.getType().equals(PAY_VCPAY)){
				iterator.remove();
			}
			if (AppConfig.iabEnabled == false && item.getType().equals(PAY_IAB)){
				iterator.remove();
			}
			if(iapEnabled == false && item.getType().equals(PAY_IAP)){
				iterator.remove();
			}
		}
	}
	// 筛选所有指定的支付方式
	private void filterByType(){
		// Keeps only the items whose type equals orderType exactly.
		for(Iterator iterator = orderList.iterator(); iterator.hasNext();){
			OrderItem item = (OrderItem)iterator.next();
			if (!item.getType().equals(orderType)){
				iterator.remove();
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("iab", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		
		// Results go to the billing helper first. The default handling runs only when there is no
		// helper or the helper does not consume the result.
		if(paymentHelper == null || !paymentHelper.handleActivityResult(requestCode, resultCode, data)){
			super.onActivityResult(requestCode, resultCode, data);
		}
		else{
			Log.d("iab", "onActivityResult handled by IABUtil.");
		}	
	}
	
	@Override
	protected void onDestroy() {
		if(paymentHelper != null){
			paymentHelper.release();
		}
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(downloadFinishReceiver);
		super.onDestroy();
	}
	PurchaseListener purchaseListener = new OrderPurchaseListener(this);
	QueryListener queryListener = new OrderQueryListener(this);
	
	private BroadcastReceiver downloadFinishReceiver = new DownloadFinishReceiver(this);
	
	/**
	 * selectedOrder must be set before this runs, because its fee and period go into the extras
	 * along with the purchase receipt and the iab method.
	 */
	void startPaidDownload(PurchaseResult result){
		// 启动下载操作
		DownloadTask task = new DownloadTask();
		task.setSkuId(contentItem.getId());
		task.setSize(contentItem.getSize().intValue());
		task.setPriceCode(contentItem.getPriceCode());
		task.setUrl(contentItem.getUrl());
		task.setType(0);
		task.setContentId(contentId);
		task.setBook(bookContent);
		
		Bundle b = new Bundle();
		b.putString("fee", selectedOrder.getFee().toString());
		b.putString("OrderType", selectedOrder.getPeriod());
		b.putString("OrderMethod", OrderActivity.PAY_IAB);
		b.putString("OutReceipt", result.getOutReceipt());
		b.putInt("type", 21);
		b.putString("action", "start");
		b.putInt("id", task.getId());
		b.putSerializable("task", task);
		Intent intent = new Intent(this, DownloadService.class);
		intent.putExtras(b);
		startService(intent);
	}
	
	/**
	 * Starts the download with no purchase data and closes this screen right away.
	 */
	final void startFreeDownload(){
		DownloadTask task = new DownloadTask();
		task.setSkuId(contentItem.getId());
		task.setSize(contentItem.getSize().intValue());
		task.setPriceCode(contentItem.getPriceCode());
		task.setUrl(contentItem.getUrl());
		task.setType(0);
		task.setContentId(contentId);
		task.setBook(bookContent);
		
		Intent intent = new Intent(this, DownloadService.class);
		intent.putExtra("action", "start");
		intent.putExtra("id", task.getId());
		intent.putExtra("type", 17);
		intent.putExtra("task", task);
		intent.putExtra("key", "");
		startService(intent);
		
		finish();
	}
		
	OrderItem selectedOrder;
	private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		//按下键盘上返回按钮
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
			return true;
		}else{
			return super.onKeyUp(keyCode, event);
		}
	}

	/**
	 * 发送订购取消广播
	 */
	public void sendCancelBroadcast(int order_cancel) {
		// Sent on the same action as a finished download, with the code passed as a string under
		// order_cancel.
		Intent intent = new Intent("down_finish");
		intent.putExtra("order_cancel", String.valueOf(order_cancel));
		sendBroadcast(intent);
	}
	
	// 生成订购选项的标签
	String buildOrderLabel(OrderItem item){
		// Picks the language row: en gives 0, tw gives 1, cn gives 2, and anything else falls back
		// to 0, the English row.
		int languageSuffix;
		if(AppConfig.language.equals("en")) {
			languageSuffix = 0;
		}else if(AppConfig.language.equals("tw")) {
			languageSuffix = 1;
		}else if(AppConfig.language.equals("cn")) {
			languageSuffix = 2;
		}else{
			languageSuffix = 0;
		}
		
		// payments holds 4 names per language and periods holds 5, so each index is row times
		// width plus column. For example, tw with ali gives 1*4+1 = 5, and cn with monthly gives
		// 2*5+1 = 11.
		String[] payments = {"Vc Coin","AliPay","China UnionPay","Google Wallet","Vc幣支付","支付寶支付","銀聯支付","Google Wallet","Vc币支付","支付宝支付","银联支付","Google Wallet"};
		String[] periods = {"one copy","1 month","3 month","6 month","12 month","單本","包月","包季度","包半年","包年","单本","包月","包季度","包半年","包年"};
		
		String payment = "";
		// A type outside these four, including iap, leaves payment empty.
		if(item.getType().equals(PAY_VCPAY))
			payment = payments[languageSuffix * 4];
		else if(item.getType().equals(PAY_ALI))
			payment = payments[languageSuffix * 4 + 1];
		else if(item.getType().equals(PAY_CUP))
			payment = payments[languageSuffix * 4 + 2];
		else if(item.getType().equals(PAY_IAB))
			payment = payments[languageSuffix * 4 + 3];
			
		String fee = formatPrice(item);
		
		String period = "";
		// A period outside these five leaves period empty.
		if(item.getPeriod().equals("onetime"))
			period = periods[languageSuffix * 5];
		else if(item.getPeriod().equals("monthly"))
			period = periods[languageSuffix * 5 + 1];
		else if(item.getPeriod().equals("quarter"))
			period = periods[languageSuffix * 5 + 2];
		else if(item.getPeriod().equals("halfyear"))
			period = periods[languageSuffix * 5 + 3];
		else if(item.getPeriod().equals("year"))
			period = periods[languageSuffix * 5 + 4];
		
		String desc = "";
		// The template is chosen separately from the row. An unknown language therefore gets the
		// English names inside the cn template.
		if(AppConfig.language.equals("tw")) {
			desc = String.format("%1s訂購： %2s  %3s", period, fee, payment);
		}else if(AppConfig.language.equals("en")) {
			desc = String.format("Purchase %1s： %2s  %3s", period, fee, payment);
		}else{
			desc = String.format("%1s订购： %2s  %3s", period, fee, payment);
		}
		return desc;
	}
	
	// 将价格格式化为合适的货币形式
	private String formatPrice(OrderItem item) {
		String fee = "";
		// aliYuanPrice puts the yuan sign on ali items in every language. Otherwise the symbol
		// follows the language, and an unknown language gives an empty string.
		if(AppConfig.aliYuanPrice && item.getType().equals(PAY_ALI)) {
			fee = "￥" + item.getFee();
		}else{
			if(AppConfig.language.equals("cn")) {
				fee = "￥" + item.getFee();
			}else if(AppConfig.language.equals("tw")) {
				fee = "NT$" + item.getFee();
			}else if(AppConfig.language.equals("en")) {
				fee = "$" + item.getFee();
			}
		}
		return fee;
	}
	
	// 获取（包月，包季度）等有效期
	final String getValidityText(OrderItem order){
		// The description must contain the language's marker, and the result runs from that marker
		// to the end. For any other language the result is empty.
		String validity = "";
		if(AppConfig.language.equals("cn") || AppConfig.language.equals("tw")) {
			validity = order.getDescription().substring(order.getDescription().indexOf("有效期"));
		}else if(AppConfig.language.equals("en")) {
			validity = order.getDescription().substring(order.getDescription().indexOf("Duration"));
		}
		return validity;
	}
}

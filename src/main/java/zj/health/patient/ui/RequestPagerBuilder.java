/*
 * Builds and runs a paged list request. Callers chain setUrl, addParam and setListParser, then
 * call execute to load from the start, or loadMore for the next page. Responses pass through
 * parseResponse, which hands them to the configured parser. onSuccess forwards the resulting list
 * to the listener's onResult. The reloading flag carries the choice between refresh and request
 * from execute into loadMore.
 */
package zj.health.patient.ui;

import android.app.Activity;
import android.util.SparseIntArray;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;

/**
 * 
 * 封装列表查询建造者
 * 
 */
public class RequestPagerBuilder extends RequestCallBackAdapter implements ListPagerRequestListener {

	// 查询实现访问接口
	private AppHttpPageRequest pageRequest;

	// 是否为刷新数据
	private boolean reloading;

	// 开始页值
	private int startPage;

	// 数据解析处理
	public RequestPagerBuilder$RequestPagerParse parser;

	// 默认键值
	private SparseIntArray indexValues;

	// 默认空键值
	private int emptyValue;

	public RequestPagerBuilder(Activity context) {
		// The activity also serves as the result listener, so it must implement
		// OnLoadingDialogListener for the cast in onSuccess to succeed.
		this(context, context);
	}

	/**
	 * 扩展页面请求构造函数，可扩展实现
	 * 
	 * @param context
	 *            显示数据的activity，用以提供访问网络加载框显示
	 * @param listener
	 *            扩展成功回调数据，如果返回的对象并非列表实现回调有问题
	 */
	public RequestPagerBuilder(Activity context, Object listener) {
		super(context, listener);
		reloading = false;
		startPage = 0;
		emptyValue = -1;

		pageRequest = new AppHttpPageRequest(activity, this);
	}

	/**
	 * 设置列表的url
	 */
	public final RequestPagerBuilder setUrl(String url) {
		pageRequest.apiName = url;
		return this;
	}

	/**
	 * 添加参数
	 */
	public final RequestPagerBuilder addParam(String key, Object value) {
		pageRequest.add(key, value);
		return this;
	}

	/**
	 * 配置解析的key，同时配置数据的类型对象。设置后将会使用对应对象来解析列表数据
	 * 
	 * @param listKey
	 *            列表的key
	 * @param modelClass
	 *            解析对象
	 */
	public final RequestPagerBuilder setListParser(String listKey,
			Class<?> modelClass) {
		parser = new RequestPagerBuilder$ListParse(listKey, modelClass);
		return this;
	}

	@Override
	public final Object parseResponse(JSONObject jsonObject) {
		if (parser == null) {
			// Reached when setListParser was never called; a parser must be set before any
			// response is parsed.
			throw new NullPointerException("parse");
		}
		return parser.parse(jsonObject);
	}

	// 成功获取列表的回调，默认处理转型为列表对象返回回调
	@SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(Object dataResult) {
		// The cast requires the success result to be an ArrayList, as produced by the list parser.
		ArrayList<Object> list = (ArrayList<Object>) dataResult;
		((OnLoadingDialogListener) listener).onResult(list);
	}

	// 从第一页重新请求
	@Override
	public final void execute() {
		// The flag makes the following loadMore call refresh instead of request, and loadMore
		// clears it so later calls page forward.
		reloading = true;
		loadMore();
	}

	// 请求页面资源
	@Override
	public final void loadMore() {
		if (reloading) {
			reloading = false;
			pageRequest.refresh();
		} else {
			pageRequest.request();
		}
	}

	public final void cancelRequest() {
		pageRequest.cancel();
	}

	public final int getStartPage() {
		return startPage;
	}

	@Override
	public final boolean isLastPage() {
		return !pageRequest.hasMore();
	}

	@Override
	public final int getDefaultCode() {
		return emptyValue;
	}

	public final int getIndexValue(int index) {
		// With no map, or no entry for index, the result is emptyValue, which is -1.
		return indexValues == null ? emptyValue : indexValues.get(index,
				emptyValue);
	}

}

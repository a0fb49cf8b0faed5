/*
 * Shows a guide's message list. Pages come from the message-list endpoint through a DataLoader,
 * every received Message is kept in messages, and each page is handed to a MessageAdapter inside a
 * pull-to-refresh RecyclerView. refresh() resets the screen and drops the loader, then
 * loadMessages() builds a new loader and starts a load; onDataLoaded and onLoadError switch
 * between the list, the empty hint and the reload view. Tapping a row opens
 * GuiderMessageDetailActivity, and an OK result reloads the list. Tapping a row's select view asks
 * to delete it, and the action-bar text toggles the adapter between normal and edit modes.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderMessageDetailActivity;
import com.cyberia.tourGuide.adapter.MessageAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.model.Message;
import com.cyberia.tourGuide.model.Scenic;
import com.cyberia.tourGuide.model.Tag;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ConfirmDialog;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GuiderMessageListFragment extends BaseFragment implements View.OnClickListener, DataCallbacks.DataListener<Message.MessageList> {
    /**
     * Request code for the detail screen; onActivityResult reloads the list only for this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_DETAIL = 456;
    private final String className = getClass().getName();

    private final int columnCount = 4;
    private int pageSize = 10;

    private RecyclerView recyclerView;
    private PullToRefreshRecyclerView pullToRefreshView;
    private MessageAdapter adapter;
    private View loadingView;
    private View reloadView;
    private ActionBar actionBar;
    DataLoader<Message.MessageList> loader;

    private ViewGroup rootView;
    private Scenic scenic;
    private Request<HomeBanner.BannerList> request;
    private View emptyHintView;
    /**
     * 0 is normal mode and 1 is edit mode; onClick flips between them and passes the value on to
     * adapter.setMode.
     */
    private int editMode = 0;
    /**
     * Every message received since the last first page, in the order it arrived. Deletion and the
     * empty-state check read this list, not the adapter.
     */
    private ArrayList<Message> messages = new ArrayList();
    /**
     * Adapter position of the row whose select view was last tapped, or -1 before any tap;
     * deleteMessage reads it and does nothing for values outside messages.
     */
    private int selectedIndex = -1;
    /**
     * Filled by collectSelected with each message flagged as selected.
     */
    private ArrayList<Message> deletedMessages = new ArrayList();
    private String umengPageName="20-xiaoxibiao";

    public GuiderMessageListFragment() {
    }

    // Entry point used by the item click listener to reach the private handler.
    static void dispatchItemClick(GuiderMessageListFragment fragment, View view, int position) {
        fragment.handleItemClick(view, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with ShareManager.onEnd in onDestroy.
        ShareManager.getInstance().onStart(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.guide_list_fragment, container, false);
        // initViews must come first, because refresh() and loadMessages() touch pullToRefreshView,
        // recyclerView, loadingView and reloadView, which stay null until it runs.
        initViews();
        refresh();
        loadMessages("北京");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This onPageStart and the onPageEnd in onPause bracket the time between resume and pause
        // for Umeng page analytics under umengPageName.
        com.umeng.analytics.MobclickAgent.onPageStart(umengPageName);
    }

    @Override
    public void onPause() {
        com.umeng.analytics.MobclickAgent.onPageEnd(umengPageName);
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Puts the screen into its loading state and turns off pull-to-refresh until the list is
     * loaded. It also drops the loader and cancels every queued request tagged with fragmentTag.
     * It loads nothing, so a caller that wants data must call loadMessages afterwards.
     */
    final void refresh() {
        pullToRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);
        loader = null;
        RequestManager.getInstance().getRequestQueue().cancelAll(fragmentTag);
    }

    private void initViews() {
        initActionBar();
        initRecyclerView();
        initPullToRefresh();

        emptyHintView = rootView.findViewById(R.id.empty_hint_view);
        loadingView = rootView.findViewById(R.id.loading_progress);
        reloadView = rootView.findViewById(R.id.reload_view);
        reloadView.setOnClickListener(this);
    }

    private void initPullToRefresh() {
        pullToRefreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.pulltorefresh_twowayview);
        pullToRefreshView.setOnRefreshListener(new GuiderMessageRefreshListener(this));
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager ln = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(ln);
        adapter = new MessageAdapter(getActivity());


        ItemClickSupport.addTo(recyclerView)
                .setOnItemSubViewClickListener(new GuiderMessageItemClickListener(this));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
    private void initActionBar() {
        actionBar = (ActionBar) rootView.findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionBar.getLeftButton()
                .setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setOnClickListener(this);
        actionBar.setLeftButtonVisible(true);

        actionBar.getRightTextView().setTextSize(16);
        actionBar.getRightTextView().setText(getResources().getString(R.string.edit));
        actionBar.getRightTextView().setOnClickListener(this);
        actionBar.getTitleView().setTextColor(getActivity().getResources().getColor(R.color.black));

        actionBar.setTitle(getResources().getString(R.string.me_item_message));
    }

    private void showError() {
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        reloadView.setVisibility(View.VISIBLE);
    }

    void loadMessages(String where) {
        Logger.debug("-------", "loadNearScenics--");

        // The spinner shows over a hidden list until onDataLoaded or onLoadError switches the
        // views.
        loadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // The loader is kept between loads together with its paging state; refresh() sets it to
        // null, so the next call here builds a new one with caching off.
        if (loader == null) {
            loader = new DataLoader(fragmentTag, Message.MessageList.class);
            String url = ServerAPI.ApiPaths.messageList;
            loader.setUrl(url);
            loader.setCacheEnabled(false);
        }

        loader.load(this, 1, true);
    }

    @Override
    public void onDataLoaded(Message.MessageList data, int what) {
        // 数据加载结束
        pullToRefreshView.onRefreshComplete();
        // refresh() turned pulling off while the list loaded.
        pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        showMessages(data);
    }

    @Override
    public void onLoadError(int what, VolleyError error) {
        // Only the pull animation is ended here; the pull mode is left as it was, so after
        // refresh() it stays disabled until a later load succeeds.
        pullToRefreshView.onRefreshComplete();

        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        reloadView.setVisibility(View.VISIBLE);

        TourUtils.handleVolleyError(getActivity(), error);
    }

    /**
     * Decides whether to show the empty hint and then pushes the page to the adapter. The hint
     * shows only when nothing has been stored before and this result is empty or has no more
     * pages. Once messages are stored the hint is hidden again.
     */
    private void showMessages(Message.MessageList messageList) {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);
        // A hasMore of false from the loader's paging is treated like an empty result. Example:
        // with nothing stored, an empty list makes the hint visible; the same empty result while
        // messages holds items leaves the hint as it was.
        if (messageList == null ||
                messageList.list == null ||
                messageList.list.size() < 1
                ||(loader != null && !loader.getPaging().hasMore())
                ) {
            if (messages.isEmpty()) {
                // 没有数据
                emptyHintView.setVisibility(View.VISIBLE);
            }
        }

        if (messageList != null) {
            if (messageList.pagination != null) {
                // A page at offset 0 is a new first page, so the adapter and the messages list
                // are cleared first.
                if (messageList.pagination.offset == 0) {
                    adapter.setDataItems(null);
                    messages.clear();
                }
            }
            // The adapter gets only this page's list, while messages accumulates across pages:
            // after a first page of ten, a page at offset 10 with two items hands 2 rows to the
            // adapter and leaves 12 in messages.
            adapter.setDataItems(messageList.list);
            if (messageList.list != null) {
                messages.addAll(messageList.list);
            }
            adapter.notifyDataSetChanged();
            if (!messages.isEmpty())
                emptyHintView.setVisibility(View.GONE);
        }
    }

    private void handleItemClick(View view, int position) {
        // Taps in quick succession, as ClickUtils.isFastClick judges them, are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The row's Message is read from the tapped view's tag; a view without one drops the
        // click.
        Message message = (Message) view.getTag();
        if (message == null) {
            Logger.debug("NULL mScenic");
            return;
        }

        switch (view.getId()) {
            case R.id.item_message:
                Intent intent = new Intent();
                intent.setClass(getActivity(), GuiderMessageDetailActivity.class);
                intent.putExtra("extra_message", message);
                startActivityForResult(intent,REQUEST_DETAIL);
                break;
            case R.id.is_select:
                // show() returns before the user can confirm, so selectedIndex is already set by
                // the time any confirm is handled.
                showDeleteDialog();
                selectedIndex=position;
                break;
            default:
                break;
        }
    }

    /**
     * Removes every message flagged as selected from messages, then resets the adapter to what is
     * left. The i-- rechecks the slot after a removal: for [a*, b*, c], removing a moves b to
     * index 0, i goes back to 0, b is removed, and only c remains.
     */
    public void removeSelected(){
        for (int i=0;i  < messages.size();i++){
            if(messages.get(i).getSelect()){
                messages.remove(i);
                i--;
            }
        }
        adapter.setDataItems(null);
        adapter.setDataItems(messages);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds each selected message to deletedMessages and tells the adapter that its index was
     * removed, but leaves messages unchanged. Indexes are positions in messages, so flags at 1 and
     * 3 notify removals at 1 and 3.
     */
    public void collectSelected(){
        for (int i=0;i  < messages.size();i++){
            Message message = messages.get(i);
            if(message.getSelect()){
                adapter.notifyItemRemoved(i);
                deletedMessages.add(message);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick())
            return ;

        switch (view.getId()) {
            case R.id.action_bar_left:
                getActivity().finish();
                break;
            case R.id.action_bar_right_text:
                // Each tap of the right text swaps the mode and its label between edit and finish,
                // then redraws all rows under the new mode.
                if(editMode == 0){
                    editMode = 1;
                    adapter.setMode(editMode);
                    actionBar.getRightTextView().setText(getResources().getString(R.string.finish));
                    adapter.notifyDataSetChanged();
                }else if(editMode == 1){
                    editMode = 0;
                    adapter.setMode(editMode);
                    actionBar.getRightTextView().setText(getResources().getString(R.string.edit));
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.reload_view:
                // The reload view appears after an error; tapping it resets to the loading state
                // and starts over with a new loader.
                refresh();
                loadMessages("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        ShareManager.getInstance().onEnd();
        super.onDestroy();
    }
    private void showDeleteDialog() {

        ConfirmDialog dialog = new ConfirmDialog(getActivity());

        dialog.setTitle(R.string.delete_message_title);
        dialog.getDialog().setCancelable(true);
        dialog.getDialog().setCanceledOnTouchOutside(true);
        dialog.setMessage(R.string.delete_message);
        dialog.setOnConfirmListener(new GuiderMessageActionListener(this));
        dialog.show();
    }

    final void deleteMessage() {

        showLoading();

        // Covers the case of no selection (-1) and an index past the end, which can happen once
        // removeSelected has shrunk messages after the tap.
        if (selectedIndex == -1 || selectedIndex >= messages.size()) {
            return;
        }
        String id = "" + messages.get(selectedIndex).id;
        // Flagging the message lets removeSelected and collectSelected act on it later.
        messages.get(selectedIndex).setSelect(true);
        final MessageObj MessageObj = new MessageObj(id);
        final Gson gson = new Gson();
        String data = gson.toJson(MessageObj);

        String url = ServerAPI.ApiPaths.deleteMessage;
        // The id goes to the server as the request parameter "id"; the result goes to
        // GuiderMessageDeleteListener and a failure to GuiderMessageErrorListener.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        RequestManager.getInstance().sendRequest(url, Tag.class, new GuiderMessageDeleteListener(this),
                new GuiderMessageErrorListener(this), false, params,requestTag);

    }
    /**
     * Wraps the id of the message being deleted as a string; deleteMessage turns it into JSON with
     * Gson.
     */
    public class MessageObj implements Parcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        String id;

        MessageObj(String id) {
            this.id = id;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A RESULT_OK from the detail screen triggers a full reset and reload of the list.
        if(requestCode == REQUEST_DETAIL &&
                resultCode == Activity.RESULT_OK){
            refresh();
            loadMessages("");
        }
    }
}

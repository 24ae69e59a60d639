/*
 * Shows the user's saved bank cards in a paged list, lets a card be deleted, opens AddCardActivity
 * to add one, and in picker mode hands a tapped card back to the caller. Every request goes
 * through one BasePresenterImpl and the shared mParams map, tagged by type: 0 for the first page,
 * 1 for refresh, 2 for the next page, and 10 plus the row position for a delete. The page field is
 * the shared counter: onRefresh resets it, onLoadMoreRequested advances it and failed steps it
 * back, while success, refresh and loadMore compare it with the server's page to decide whether
 * load-more should end.
 */
package com.sollaro.faqi_drivers.home.my.bank;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BankCardListActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BasePresenterImpl mPresenter;
    private BankCardListAdapter mBankCardListAdapter;
    /**
     * This result code is sent along with a chosen card, and only in picker mode.
     */
    public static final int BANK_CARD_LIST_CODE = 16;
    private int page = 1;
    /**
     * Read from the "type" intent extra, which defaults to 0; only the value 1 makes a row tap
     * return the card.
     */
    private int mType;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void initView() {

        appBar("银行卡列表");
        // The dialog opened before the first request is hidden again in success or failed.
        showDialog();
        mType = getIntent().getIntExtra("type", 0);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        mParams.clear();
        mParams.put("page", page);
        mPresenter.getPostData("http://server.example/api/v1/commonBankCardInfo", mParams, 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.tv_add})
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.tv_add:
                Intent intent = new Intent(this, AddCardActivity.class);
                // The return from AddCardActivity is recognised in onActivityResult by its result
                // code ADD_CARD_CODE, not by this request code.
                startActivityForResult(intent, 107);
                break;
        }

    }

    @Override
    public void success(String bean) {

        hideDialog();

        BankCardListBean bankCardListBean = JsonUtils.GsonToBean(bean, BankCardListBean.class);
        List<BankCardListBean.ListBean> list = bankCardListBean.resp.list;
        // Each call builds a fresh adapter and attaches all the listeners again, which is why
        // refresh can fall back to this method when no adapter exists yet.
        mBankCardListAdapter = new BankCardListAdapter(list);
        mRecyclerView.setAdapter(mBankCardListAdapter);

        //多个子控件的点击事件
        mBankCardListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // The row is looked up in the adapter's current data, so the position
                        // matches the list as it is shown now.
                        List<BankCardListBean.ListBean> list = adapter.getData();
                        BankCardListBean.ListBean listBean = list.get(position);

                        mParams.clear();
                        mParams.put("code", listBean.code);
                        // the request type carries the item position, offset by 10
                        mPresenter.getPostData("http://server.example/api/v1/commonBankCardInfo/delete", mParams, 10+position);

                        break;
                }
            }
        });

        mBankCardListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if(1==mType){
                    List<BankCardListBean.ListBean> list = adapter.getData();
                    BankCardListBean.ListBean listBean = list.get(position);
                    Intent intent = new Intent();
                    // ListBean is Serializable, which lets it travel as an intent extra.
                    intent.putExtra("listBean",listBean);
                    setResult(BANK_CARD_LIST_CODE,intent);
                    finish();
                }

            }
        });
        mBankCardListAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The list is marked as ended when the server reports a page below the local counter; for
        // example, a server page of 0 against a local page of 1 calls loadMoreEnd.
        if (bankCardListBean.resp.page < page) {
            mBankCardListAdapter.loadMoreEnd();
        }

    }

    @Override
    public void refresh(String bean) {

        BankCardListBean bankCardListBean = JsonUtils.GsonToBean(bean, BankCardListBean.class);
        List<BankCardListBean.ListBean> list = bankCardListBean.resp.list;
        // A refresh can arrive before any adapter exists, for example when the add screen returns
        // after the first load failed; success then builds the adapter.
        if (mBankCardListAdapter == null) {
            success(bean);
            return;
        }
        mBankCardListAdapter.setNewData(list);
        if (bankCardListBean.resp.page < page) {
            mBankCardListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String bean) {

        BankCardListBean bankCardListBean = JsonUtils.GsonToBean(bean, BankCardListBean.class);
        List<BankCardListBean.ListBean> list = bankCardListBean.resp.list;
        // Rows are appended rather than replaced; loadMoreComplete lets the footer request another
        // page, and loadMoreEnd stops it.
        mBankCardListAdapter.addData(list);
        if (bankCardListBean.resp.page < page) {
            mBankCardListAdapter.loadMoreEnd();
        } else {
            mBankCardListAdapter.loadMoreComplete();
        }

    }

    @Override
    public void failed(String content) {

        hideDialog();
        // Only a failed load-more is rolled back. If page 3 fails, the counter goes back to 2, so
        // the next scroll asks for page 3 again. A failed first load or refresh leaves the list as
        // it is.
        if (mBankCardListAdapter != null && mBankCardListAdapter.isLoading()) {
            page--;
            mBankCardListAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String bean, int type) {

        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        // The message is toasted either way, but the row is removed only when returnCode is
        // SUCCESS; type-10 recovers the position tagged on the delete request, so type 12 removes
        // row 2.
        if(baseBean.resp.returnCode.equals("SUCCESS")){
            mBankCardListAdapter.remove(type-10);
        }

    }

    @Override
    public void onRefresh() {

        // The page is reset to 1 so that later load-more requests count up from the first page
        // again.
        page = 1;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getPostData("http://server.example/api/v1/commonBankCardInfo", mParams, 1);

    }

    @Override
    public void onLoadMoreRequested() {

        page++;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getPostData("http://server.example/api/v1/commonBankCardInfo", mParams, 2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, so any child that finishes with ADD_CARD_CODE triggers
        // a reload.
        if (resultCode == AddCardActivity.ADD_CARD_CODE) {
            onRefresh();
        }

    }
}

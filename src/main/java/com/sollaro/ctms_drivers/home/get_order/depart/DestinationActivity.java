/*
 * Lets the driver choose which drop-off of the order to head to next. It reads the serialized
 * order object from the "bean" extra and lists its detail entries through DestinationAdapter.
 * Tapping an unfinished entry returns its list position under result code DESTINATION_CODE and
 * closes the screen; tapping a finished entry only shows a toast.
 */
package com.sollaro.ctms_drivers.home.get_order.depart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DestinationActivity extends BasesActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * A result code, not a request code; OrderDistributionActivity switches on it to read the
     * chosen position.
     */
    public static final int DESTINATION_CODE = 166;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_destination;
    }

    @Override
    protected void initView() {

        appBar("目的地");
        setRecycleViewLayoutManager(mRecyclerView);

        GetOrderMessageBean.ObjBean bean = (GetOrderMessageBean.ObjBean) getIntent().getSerializableExtra("bean");
        List<GetOrderMessageBean.DetailListBean> detailList = bean.detailList;

        DestinationAdapter destinationAdapter = new DestinationAdapter(detailList);

        mRecyclerView.setAdapter(destinationAdapter);
        destinationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<GetOrderMessageBean.DetailListBean> data = adapter.getData();
                GetOrderMessageBean.DetailListBean detailListBean = data.get(position);
                // Any non-zero isSign counts as already delivered, matching how the adapter labels
                // its rows.
                if (detailListBean.isSign != 0) {
                    toastShow("目的地已经运输完成");
                } else {

                    Intent intent = new Intent();
                    intent.putExtra("position",position);
                    setResult(DESTINATION_CODE, intent);
                    finish();
                }
            }
        });
    }
}

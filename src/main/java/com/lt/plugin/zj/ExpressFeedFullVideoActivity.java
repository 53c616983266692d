/*
 * Activity that loads express feed full-video ads for the position id passed in the intent and
 * lists them vertically in a RecyclerView. The load callback appends the non-null ads to a list it
 * shares with the adapter, then notifies the adapter. An error shows a toast, is logged under
 * Zj.EXPRESS_FEED_FULL_VIDEO, and finishes the activity. Each onResume is forwarded to every
 * loaded ad.
 */
package com.lt.plugin.zj;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.plugin.PluginHolder;
import com.lt.plugin.PluginUtils;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideo;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoAd;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 全屏信息流Activity
 */
public class ExpressFeedFullVideoActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Intent extra that callers must set to the ad position id; it is read once in onCreate.
     */
    static final String POS_ID_KEY = "k_pos_id";
    
    /**
     * This same instance is handed to the adapter. The ArrayList cast in onCreate holds because
     * the field is created as an ArrayList.
     */
    private final List<ZjExpressFeedFullVideoAd> adList = new ArrayList<>();
    private ExpressFeedFullRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.p_zj_activity_express_feed_fullvideo);
        RecyclerView listView = findViewById(R.id.list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new ExpressFeedFullRecyclerViewAdapter(this, (ArrayList<ZjExpressFeedFullVideoAd>) adList);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        
        // Requested ad size of 1080 by 1920.
        ZjSize adSize = new ZjSize(1080, 1920);
        ZjExpressFeedFullVideo fullVideoAd = new ZjExpressFeedFullVideo(this, getIntent().getStringExtra(POS_ID_KEY), adSize, new ZjExpressFeedFullVideoListener() {
            private final Zj logger = (Zj) PluginHolder.getZj();

            @Override
            public void onZjAdError(ZjAdError adError) {
                String errorMsg = "";
                if (adError != null) {
                    errorMsg = "code: "+adError.getErrorCode()+", message: "+ adError.getErrorMsg();
                }
                PluginUtils.showToast(ExpressFeedFullVideoActivity.this, errorMsg);
                if (logger != null) {
                    logger.log(Zj.EXPRESS_FEED_FULL_VIDEO, "onZjAdError", errorMsg);
                }
                finish();
            }

            @Override
            public void onZjFeedFullVideoLoad(List<ZjExpressFeedFullVideoAd> ads) {
                // Null entries are dropped. Ads are appended rather than replacing earlier ones,
                // so any later load result would add to the list.
                for (ZjExpressFeedFullVideoAd ad: ads) {
                    if (ad == null) {
                        continue;
                    }
                    adList.add(ad);
                }
                // Needed because the shared list was changed directly, without the adapter
                // knowing.
                adapter.notifyDataSetChanged();
                if (logger != null) {
                    logger.log(Zj.EXPRESS_FEED_FULL_VIDEO, "onZjFeedFullVideoLoad", "");
                }
            }

        });
        
        // Issued only after the adapter is assigned, so the load callback never sees a null
        // adapter.
        fullVideoAd.loadAd(1);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Does nothing on the first resume, while the list is still empty; after ads load, each
        // one receives onResume.
        for (ZjExpressFeedFullVideoAd ad: adList) {
            ad.onResume();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}

/*
 * RecyclerView adapter that displays express feed full-video ads, one per row. Each row inflates a
 * layout holding an ad container. Binding marks the ad as interruptible, attaches a listener and
 * starts rendering. The rendered ad view is placed into the row's container only when the render
 * succeeds. The adapter keeps the caller's list as given, so the owner adds ads to that list and
 * then calls a notify method.
 */
package com.lt.plugin.zj;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoAd;

import java.util.ArrayList;

public class ExpressFeedFullRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Same list instance the caller passed in; the adapter itself never changes it.
     */
    ArrayList<ZjExpressFeedFullVideoAd> adData;
    Context context;

    public ExpressFeedFullRecyclerViewAdapter(Context context, ArrayList<ZjExpressFeedFullVideoAd> data) {
        this.adData = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return adData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ZjExpressFeedFullVideoAd ad = adData.get(position);
        // The cast holds because onCreateViewHolder builds only ExpressFeedViewHolder, whatever
        // the viewType.
        ExpressFeedViewHolder viewHolder = (ExpressFeedViewHolder)holder;

        // A null entry leaves the holder as it is, without binding.
        if (null == ad) {
            return;
        }
        viewHolder.bindAd(ad);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.p_zj_list_item_express_feed_fullvideo, parent, false);
        return new ExpressFeedViewHolder(view);
    }

    class ExpressFeedViewHolder extends RecyclerView.ViewHolder {
        ViewGroup adContainer;

        ExpressFeedViewHolder(View itemView) {
            super(itemView);
            adContainer =itemView.findViewById(R.id.list_adContainer);
        }

        public void bindAd(ZjExpressFeedFullVideoAd ad) {
            // Rendering is asynchronous. The container changes only inside onRenderSuccess below,
            // not when render() returns.
            ad.setCanInterruptVideoPlay(true);
            ad.setExpressInteractionListener(new ZjExpressFeedFullVideoAd.FeedFullVideoAdInteractionListener() {

                @Override
                public void onAdShow(View adView, int i) {
                }

                @Override
                public void onAdClicked(View adView, int i) {
                }

                @Override
                public void onRenderFail(View adView, ZjAdError error) {
                    // A failed render is only logged, so the container keeps whatever it held
                    // before.
                    Log.d("test", "ZjExpressFullVideoFeed2.error=" + error.getErrorMsg());
                }

                @Override
                public void onRenderSuccess(View adView, float width, float height) {
                    // Clears the container first, so a reused holder shows only the ad view it
                    // rendered last.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }

            });
            ad.render();

        }

    }
}

/*
 * Fullscreen activity that shows a content-feed ad, using the position key passed in the "k_extra"
 * intent extra and rendering into the container view. Its anonymous listener turns every page and
 * video lifecycle callback into a log entry under Zj.CONTENT_VIDEO, with the item's fields
 * serialised as JSON text. On an ad error it shows a toast, logs the message and closes the
 * activity. The logger is looked up once, when the listener is built; while it is null, callbacks
 * are dropped without logging.
 */
package com.lt.plugin.zj;

import android.os.Bundle;

import com.kwad.sdk.api.KsContentPage;
import com.lt.plugin.GeneralFullscreenActivityBase;
import com.lt.plugin.PluginHolder;
import com.lt.plugin.PluginUtils;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjContentAd;
import com.zj.zjsdk.ad.ZjContentAdListener;

public class ContentListActivity extends GeneralFullscreenActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZjContentAd ad = new ZjContentAd(this, new ZjContentAdListener() {
            // Fetched once, when the listener is constructed, not per callback. The cast means the
            // holder must return a Zj instance or null. Every callback checks it for null before
            // logging.
            private final Zj logger = (Zj) PluginHolder.getZj();


            @Override
            public void onPageEnter(KsContentPage.ContentItem item) {
                if (logger != null) {
                    logger.log(Zj.CONTENT_VIDEO, "onPageEnter", buildItemParams(item));
                }
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem item) {
                if (logger != null) {
                    logger.log(Zj.CONTENT_VIDEO, "onPageLeave", buildItemParams(item));
                }
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem item) {
                if (logger != null) {
                    logger.log(Zj.CONTENT_VIDEO, "onPagePause", buildItemParams(item));
                }
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem item) {
                if (logger != null) {
                    logger.log(Zj.CONTENT_VIDEO, "onPageResume", buildItemParams(item));
                }
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem item) {
                if (logger != null) {
                    logger.log(Zj.CONTENT_VIDEO, "onVideoPlayCompleted", buildItemParams(item));
                }
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem item, int what, int extra) {
                if (logger != null) {
                    logger.log(Zj.CONTENT_VIDEO, "onVideoPlayError", buildVideoErrorParams(item, what, extra));
                }
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem item) {
                if (logger != null) {
                    logger.log(Zj.CONTENT_VIDEO, "onVideoPlayPaused", buildItemParams(item));
                }
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem item) {
                if (logger != null) {
                    logger.log(Zj.CONTENT_VIDEO, "onVideoPlayResume", buildItemParams(item));
                }
            }

            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem item) {
                if (logger != null) {
                    logger.log(Zj.CONTENT_VIDEO, "onVideoPlayStart", buildItemParams(item));
                }
            }

            // Returns an empty string for a null item, so the log call still receives text.
            // Otherwise it builds a four-entry JSON object from id, materialType, position and
            // videoDuration and formats it as a string.
            private String buildItemParams(KsContentPage.ContentItem item) {
                if (item == null) {
                    return "";
                }
                return PluginUtils.format(PluginUtils.newJsonBuilder(4)
                        .put("id", item.id)
                        .put("materialType", item.materialType)
                        .put("position", item.position)
                        .put("videoDuration", item.videoDuration).build());
            }

            // "what" and "extra" are always present, and the four item fields are added only when
            // the item is non-null. For example, a null item with what=1 and extra=-5 yields an
            // object holding only those two entries.
            private String buildVideoErrorParams(KsContentPage.ContentItem item, int what, int extra) {
                PluginUtils.JsonBuilder builder = PluginUtils.newJsonBuilder(6)
                        .put("what", what)
                        .put("extra", extra);
                if (item != null) {
                    builder.put("id", item.id)
                            .put("materialType", item.materialType)
                            .put("position", item.position)
                            .put("videoDuration", item.videoDuration);
                }
                return PluginUtils.format(builder.build());
            }

            @Override
            public void onZjAdError(ZjAdError adError) {
                // Stays empty when adError is null, so the toast and the log both carry an empty
                // string. With code 5 and message "x" it becomes "code: 5, message: x".
                String errorMsg = "";
                if (adError != null) {
                    errorMsg = "code: " + adError.getErrorCode() +
                            ", message: " + adError.getErrorMsg();
                }
                PluginUtils.showToast(ContentListActivity.this, errorMsg);
                if (logger != null) {
                    logger.log(Zj.CONTENT_VIDEO, "onZjAdError", errorMsg);
                }
                // Closes the activity, because no content will be shown after an error.
                finish();
            }
        }, getIntent().getStringExtra("k_extra"));
        // Called right after construction. The container id must resolve to a view in this
        // activity's content.
        ad.showAd(R.id.container);
    }
}

/*
 * Loads images into Fresco SimpleDraweeViews, appending a processing query string to each URL so
 * the server returns a resized or lower-quality image. setHeightWQ sets the URI on the view
 * directly. showImage builds a full image request with progressive rendering and a decode-size
 * limit, and skips reloading a URL it already bound by keeping that URL in the view's tag. The two
 * gif helpers build a controller from the bare URI that reuses the view's current controller and
 * auto-plays animations.
 */
package im.royal.acroyalwallet.util;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import im.royal.acperfect.util.StringUtils;

public class ImageUtil {
    public static void setHeightWQ(SimpleDraweeView simpleDraweeView, String url, String w, String h, String q) {
        // Example: url "a.jpg", w "200", h "100", q "80" becomes
        // a.jpg?x-oss-process=image/resize,w_200,h_100/quality,q_80.
        Uri uri = Uri.parse(url + "?x-oss-process=image/resize,w_" + w + ",h_" + h + "/quality,q_" + q);
        simpleDraweeView.setImageURI(uri);
    }

    public static void setHeightWQ(SimpleDraweeView simpleDraweeView, String url, String q) {
        Uri uri = Uri.parse(url + "?x-oss-process=image/quality,q_" + q);
        simpleDraweeView.setImageURI(uri);
    }

    /**
     * @param url             图片url
     * @param simpleDraweeView 显示图片的view
     */
    public static void showImage(String url, SimpleDraweeView simpleDraweeView) {
        // A blank URL returns without touching the view, so the view keeps whatever it showed
        // before.
        if (StringUtils.isBlank(url)) {
            return;
        }
        // The tag holds the last raw URL passed here, before the quality suffix is added, so
        // binding the same URL again is skipped. The cast requires that nothing else stores a
        // non-String tag on this view.
        String viewUrl = (String) (simpleDraweeView.getTag());
        if (url.equals(viewUrl)) {
            return;
        }
        simpleDraweeView.setTag(url);
        //加载网络图片
        Uri uri = Uri.parse(url + "?x-oss-process=image/quality,q_70");
        // Width and height are 0 before the view is laid out. In that case no resize options are
        // set and the image decodes at full size.
        int width=simpleDraweeView.getWidth();
        int height=simpleDraweeView.getHeight();
        ImageRequestBuilder builder=ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)//支持图片渐进式加载
                .setLocalThumbnailPreviewsEnabled(true);//如果是本地图片的设置
        if (width>0 && height>0){
            builder.setResizeOptions(new ResizeOptions(width,height));//解码大小
        }
        ImageRequest request = builder.build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
    }

    public static void showgifImage(Uri uri, SimpleDraweeView simpleDraweeView) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(simpleDraweeView.getController())
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Builds the same controller as showgifImage.
     */
    public static void showOnegifImage(Uri uri, SimpleDraweeView simpleDraweeView) {
        DraweeController controller=Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(simpleDraweeView.getController())
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
    }
}

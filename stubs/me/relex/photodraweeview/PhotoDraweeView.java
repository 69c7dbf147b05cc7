/*
 * Stand-in for me.relex.photodraweeview.PhotoDraweeView (no package registry serves it):
 * a SimpleDraweeView whose update(width, height) fits the picture's aspect ratio.
 * Only the members that NormalTool.setPhotoControllerListener calls.
 */
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    public PhotoDraweeView(Context context) {
        super(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(int imageInfoWidth, int imageInfoHeight) {
        if (imageInfoWidth > 0 && imageInfoHeight > 0) {
            setAspectRatio(imageInfoWidth / (float) imageInfoHeight);
        }
    }
}

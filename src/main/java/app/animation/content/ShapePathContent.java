/*
 * Supplies the path of an animated free-form shape and caches it between changes, with dirty true
 * meaning the cached path is current. A change in the shape, or in any simultaneous-mode trim path
 * that precedes it, clears the flag and invalidates the drawable. Each rebuild copies the animated
 * path, sets even-odd fill and cuts the result with the collected trims; a hidden shape gives an
 * empty path.
 */
package app.animation.content;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import layer.AnimatableLayer;

import java.util.List;
import com.airbnb.lottie.LottieDrawable;

public class ShapePathContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
    private final String name;
    private final LottieDrawable drawable;
    private final BaseKeyframeAnimation<?, Path> shape;
    private final boolean hidden;

    private final Path path = new Path();

    private boolean dirty;
    private TrimPathCollector trimPathCollector = new TrimPathCollector();

    public ShapePathContent(LottieDrawable drawable, AnimatableLayer layer, ShapePath shapePath) {
        name = shapePath.getName();
        hidden = shapePath.isHidden();
        this.drawable = drawable;
        shape = shapePath.getShapePath().createAnimation();
        layer.addAnimation(shape);
        shape.addUpdateListener(this);
    }

    private void invalidate() {
        dirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            // Trims in other merge modes are skipped; kept trims are also listened to, so a trim
            // change forces a rebuild.
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                if (trimPathContent.getMergeMode() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPathCollector.addTrimPath(trimPathContent);
                    trimPathContent.addListener(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (dirty) {
            return path;
        }

        path.reset();

        if (hidden) {
            dirty = true;
            return path;
        }

        // The animated path's contents are copied into the owned path, so the fill type and
        // trimming below do not alter the animation's value.
        path.set(shape.getValue());
        // Even-odd fill leaves overlapping or nested subpaths as holes rather than filling them
        // solid.
        path.setFillType(Path.FillType.EVEN_ODD);

        trimPathCollector.apply(path);

        dirty = true;
        return path;
    }
}

/*
 * Builds a closed rounded-rectangle path centred on an animated position, with animated size and
 * corner radius, and caches it between changes. In this class dirty is true when the cached path
 * is current: getPath rebuilds only while it is false. A change of position, size, radius or any
 * registered trim path sets it false and invalidates the drawable. setContents collects the
 * simultaneous-mode trim paths that precede this shape, and they are applied to each rebuilt path.
 * A hidden shape yields an empty path.
 */
package app.animation.content;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import model.RoundedRectangleShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import layer.AnimatableLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

public class RoundedRectangleContent
        implements BaseKeyframeAnimation.AnimationListener,
        KeyPathElementContent,
        PathContent {
    private final String name;
    private final LottieDrawable drawable;
    private final BaseKeyframeAnimation<?, PointF> position;
    private final BaseKeyframeAnimation<?, PointF> size;
    private final BaseKeyframeAnimation<?, Float> cornerRadius;
    private final boolean hidden;

    private final Path path = new Path();
    private final RectF rect = new RectF();

    /**
     * True means the cached path matches the current values; it starts false, so the first getPath
     * builds the path.
     */
    private boolean dirty;
    /**
     * Gathers the trim paths found in setContents and cuts each rebuilt path with them.
     */
    private TrimPathCollector trimPathCollector = new TrimPathCollector();

    public RoundedRectangleContent(LottieDrawable drawable, AnimatableLayer layer, RoundedRectangleShape rectangleShape) {
        name = rectangleShape.getName();
        hidden = rectangleShape.isHidden();
        this.drawable = drawable;

        position = rectangleShape.getPosition().createAnimation();
        layer.addAnimation(position);
        size = rectangleShape.getSize().createAnimation();
        layer.addAnimation(size);
        cornerRadius = rectangleShape.getCornerRadius().createAnimation();
        layer.addAnimation(cornerRadius);

        position.addUpdateListener(this);
        size.addUpdateListener(this);
        cornerRadius.addUpdateListener(this);
    }

    /**
     * Clears the flag so the next getPath rebuilds, then asks the drawable to redraw.
     */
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
            // Only trim paths in SIMULTANEOUSLY mode are kept. This shape also listens to each
            // kept trim so that trim changes force a rebuild.
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).getMergeMode() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                trimPathCollector.addTrimPath(trimPath);
                trimPath.addListener(this);
            }
        }
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void setValueCallback(T property, LottieValueCallback<T> callback) {
        // Properties other than these three are ignored.
        if (property == LottieProperty.RECTANGLE_SIZE) {
            this.size.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.POSITION) {
            this.position.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.CORNER_RADIUS) {
            this.cornerRadius.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (dirty) {
            return path;
        }

        // The reset comes before the hidden check, so a hidden shape returns an empty path that is
        // cached like a built one.
        path.reset();

        if (hidden) {
            dirty = true;
            return path;
        }

        PointF size = this.size.getValue();
        // Size holds the full width and height; the shape spans position plus or minus half of
        // each.
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;

        // A radius of 0 draws square corners. The cast requires cornerRadius to be a
        // com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation.
        float radius =
                cornerRadius == null
                        ? 0f
                        : ((FloatKeyframeAnimation) cornerRadius).getFloatValue();

        // The radius is capped at half the shorter side; e.g. size 100x40 with radius 30 gives
        // maxRadius 20.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }

        PointF position = this.position.getValue();
        // The outline starts on the right edge below the top-right corner and runs down the right
        // side, along the bottom, up the left side and along the top, with a quarter arc at each
        // corner. With position (50,50), size 100x40 and the radius capped at 20, this point and
        // the next lineTo are both (100,50), so the right edge collapses between two arcs.
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        if (radius > 0) {
            // Each corner arc sits in a square of side 2*radius in that corner; arcTo with
            // forceMoveTo false joins it to the current point with a line.
            rect.set(
                    position.x + halfWidth - 2 * radius,
                    position.y + halfHeight - 2 * radius,
                    position.x + halfWidth,
                    position.y + halfHeight);
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);

        if (radius > 0) {
            rect.set(
                    position.x - halfWidth,
                    position.y + halfHeight - 2 * radius,
                    position.x - halfWidth + 2 * radius,
                    position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }

        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);

        if (radius > 0) {
            rect.set(
                    position.x - halfWidth,
                    position.y - halfHeight,
                    position.x - halfWidth + 2 * radius,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            rect.set(
                    position.x + halfWidth - 2 * radius,
                    position.y - halfHeight,
                    position.x + halfWidth,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        path.close();

        // Trimming runs on the finished, closed outline.
        trimPathCollector.apply(path);

        dirty = true;
        return path;
    }
}

/*
 * Draws and outlines one group of shape contents several times, placing each copy with a per-copy
 * transform and fading its alpha across the copies. The first wrapRemainingContents call moves the
 * contents that come before this repeater out of the shared list and wraps them in one
 * ContentGroup. draw, getPath, getBounds and setContents all delegate to that group, so wrapping
 * must happen before any of them run. The copy count, offset and transform animations are
 * registered with the layer, and a change in any of them invalidates the drawable.
 */
package app.animation.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import model.ShapeRepeater;
import layer.AnimatableLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

public class RepeaterContent implements DrawingContent, PathContent, GreedyContent,
        BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    /**
     * Scratch matrix, rewritten for each copy in both draw and getPath.
     */
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final LottieDrawable drawable;
    private final AnimatableLayer layer;
    private final String name;
    private final BaseKeyframeAnimation<Float, Float> copies;
    private final BaseKeyframeAnimation<Float, Float> offset;
    private final TransformKeyframeAnimation transform;
    private final boolean hidden;

    /**
     * Null until wrapRemainingContents runs; after that it holds the wrapped contents.
     */
    private ContentGroup contentGroup;

    public RepeaterContent(
            LottieDrawable drawable, AnimatableLayer layer, ShapeRepeater repeater) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = repeater.getName();
        this.hidden = repeater.isHidden();

        copies = repeater.getCopies().createAnimation();
        layer.addAnimation(copies);
        copies.addUpdateListener(this);
        offset = repeater.getOffset().createAnimation();
        layer.addAnimation(offset);
        offset.addUpdateListener(this);
        transform = repeater.getTransform().createAnimation();
        // The transform registers its own sub-animations with the layer and reports their changes
        // through this listener.
        transform.addAnimationsToLayer(layer);
        transform.addListener(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        contentGroup.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void setValueCallback(T property, LottieValueCallback<T> callback) {
        // Transform properties are tried first; copies and offset are checked only when the
        // transform does not take the property, and any other property is ignored.
        if (!transform.applyValueCallback(property, callback)) {
            if (property == LottieProperty.REPEATER_COPIES) {
                copies.setValueCallback((LottieValueCallback<Float>) callback);
            } else if (property == LottieProperty.REPEATER_OFFSET) {
                offset.setValueCallback((LottieValueCallback<Float>) callback);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParentTransform) {
        contentGroup.getBounds(outBounds, parentMatrix, applyParentTransform);
    }

    @Override
    public void wrapRemainingContents(ListIterator<Content> remainingPrecedingContents) {
        if (contentGroup != null) {
            // Only wrap contents once.
            return;
        }
        // Traverse through the content backwards until we see ourselves.
        while (remainingPrecedingContents.hasPrevious()) {
            Object content = remainingPrecedingContents.previous();
            if (content == this) {
                break;
            }
        }
        // Everything still before this repeater is removed from the shared list, so the parent no
        // longer draws it directly. Reading backwards collects it in reverse order; e.g. [A, B, R]
        // yields B then A, and the reverse restores [A, B].
        List<Content> contentsAfter = new ArrayList<>();
        while (remainingPrecedingContents.hasPrevious()) {
            contentsAfter.add(remainingPrecedingContents.previous());
            remainingPrecedingContents.remove();
        }
        Collections.reverse(contentsAfter);

        // The group gets a fixed name and the repeater's hidden flag.
        this.contentGroup = new ContentGroup(drawable, layer, "Repeater", hidden, contentsAfter, null);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // The loop truncates copyCount, but the fade fraction divides by the full float; e.g. 3.5
        // copies draw indices 2, 1, 0 with fractions 2/3.5, 1/3.5 and 0.
        float copyCount = copies.getValue();
        float offset = this.offset.getValue();

        // Opacities are held as percentages and divided by 100 to give 0..1.
        float startOpacity = transform.getStartOpacity().getValue() / 100f;
        float endOpacity = transform.getEndOpacity().getValue() / 100f;

        for (int i = (int) copyCount - 1; i >= 0; i--) {
            matrix.set(parentMatrix);
            // The per-copy transform is evaluated at i + offset and pre-concatenated, so it acts
            // inside the parent's space; e.g. copy 0 with offset 1.5 asks for 1.5.
            matrix.preConcat(transform.getMatrix(i + offset));

            // Alpha moves linearly from startOpacity at index 0 toward endOpacity; with
            // parentAlpha 255, start 1, end 0 and 4 copies, copy 2 gets 255 * 0.5 = 127.5,
            // truncated to 127.
            float newAlpha = parentAlpha * MiscUtils.lerp(startOpacity, endOpacity, i / copyCount);
            contentGroup.draw(canvas, matrix, (int) newAlpha);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // The group's path is fetched once and added once per copy into the reused path. No parent
        // matrix is applied here, only each copy's transform.
        Path contentPath = contentGroup.getPath();
        path.reset();

        float copyCount = copies.getValue();
        float offset = this.offset.getValue();

        for (int i = (int) copyCount - 1; i >= 0; i--) {
            matrix.set(transform.getMatrix(i + offset));
            path.addPath(contentPath, matrix);
        }

        return path;
    }
}

/*
 * A layer that paints one animated colour, optionally through a colour filter, by setting them on
 * the base layer's shared paint before the base draw runs. The constructor passes size, frame
 * range, timing and parent id to the base layer and registers the colour animation with the layer.
 * A filter animation exists only after a non-null COLOR_FILTER value callback is set, and a null
 * callback removes it again.
 */
package app.animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import keyframe.ColorFilterAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import model.SolidLayerModel;
import layer.AnimatableLayer;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

public class SolidLayer extends BaseLayer {
    private final String name;
    private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    private final AnimatableLayer layer;
    private final boolean hidden;

    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidLayer(LottieDrawable lottieDrawable, AnimatableLayer layer, SolidLayerModel layerModel) {
        super(lottieDrawable, layer, layerModel.getWidth().toKeyframes(), layerModel.getHeight().toKeyframes(),
                layerModel.getInFrame(), layerModel.getOutFrame(),
                layerModel.getStartTime(), layerModel.getTimeStretch(), layerModel.getParentId());
        this.layer = layer;
        this.name = layerModel.getHexName();
        this.hidden = layerModel.isHidden();
        colorAnimation = layerModel.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden layer draws nothing, including the base layer's own drawing.
        if (hidden) {
            return;
        }

        // Colour and filter are set on the shared paint before super.draw runs. The cast requires
        // a com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation.
        paint.setColor(((ColorKeyframeAnimation) colorAnimation).getIntValue());
        // The paint filter is set only while a COLOR_FILTER callback is installed.
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public <T> void setValueCallback(T property, LottieValueCallback<T> callback) {
        // The base layer sees every property first; COLOR and COLOR_FILTER are then handled here.
        super.setValueCallback(property, callback);
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                // Each non-null callback creates a new filter animation, registers it with the
                // layer and listens to it so that changes redraw.
                colorFilterAnimation =
                        new ColorFilterAnimation((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }
}

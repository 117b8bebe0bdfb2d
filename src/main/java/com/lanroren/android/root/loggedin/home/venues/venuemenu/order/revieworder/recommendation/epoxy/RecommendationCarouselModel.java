/*
 * Configures a full-width horizontal carousel of recommendation models for Epoxy. Setters store
 * values in fields and mark them in a BitSet. bind reads those marks to choose which padding and
 * sizing calls reach the RecommendationCarousel view, and the diff bind sends only the values that
 * changed since the previous model. A model list is required, so addTo throws unless setModels
 * ran. onMutation guards each change, and the pre-bind and post-bind checks compare hashCode with
 * its value at add time.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

public class RecommendationCarouselModel extends EpoxyModel implements GeneratedModel, RecommendationCarouselModelBuilder {
    private OnModelBoundListener onBoundListener;

    private boolean hasFixedSize_Boolean = false;
    private float numViewsToShowOnScreen_Float = 0F;
    private int initialPrefetchItemCount_Int = 0;
    private int paddingRes_Int = 0;
    /**
     * -1 is what setPaddingDp receives whenever no padding kind has been marked.
     */
    private int paddingDp_Int = -1;
    private Carousel.Padding padding_Padding = null;
    private List models_List;
    /**
     * Bit 1 marks numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5
     * padding and 6 models. Of the setters here, setPadding sets bit 5 and setModels sets bit 6.
     */
    private final BitSet assignedFlags5 = new BitSet(7);

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column, so in a grid the carousel takes a full row.
        return totalSpanCount;
    }

    @Override
    public RecommendationCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RecommendationCarouselModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only setModels sets bit 6, so adding a model that never received a list throws
        // IllegalStateException.
        if(!assignedFlags5.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public RecommendationCarouselModel setModels(List models) {
        // Null is rejected before any flag or field changes, so a failed call leaves the model
        // unchanged.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        assignedFlags5.set(6);
        onMutation();
        this.models_List = models;
        return this;
    }

    @Override
    public RecommendationCarouselModel setPadding(Carousel.Padding padding) {
        // Padding kinds exclude each other. Choosing a Padding clears the resource and dp marks
        // and resets their values to 0 and -1, so bind takes the setPadding branch and equals sees
        // the defaults for the other two.
        assignedFlags5.set(5);
        assignedFlags5.clear(3);
        paddingRes_Int = 0;
        assignedFlags5.clear(4);
        paddingDp_Int = -1;
        onMutation();
        // A null Padding is accepted. Bit 5 is still set, so bind passes null to the view's
        // setPadding.
        this.padding_Padding = padding;
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        onBoundCarousel((RecommendationCarousel) object, position);
    }

    public void onBoundCarousel(RecommendationCarousel object, int position) {
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected int getDefaultLayout() {
        return 2131558586;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder nextModel, Object object, int position) {
        validateBeforeBind(nextModel, (RecommendationCarousel) object, position);
    }

    public void validateBeforeBind(EpoxyViewHolder nextModel,
                                   RecommendationCarousel object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(Object object) {
        bindCarouselView((RecommendationCarousel) object);
    }

    public void bindCarouselView(RecommendationCarousel object) {
        super.unbind(object);
        object.clear();
    }

    @Override
    public void bind(Object object) {
        bindCarousel((RecommendationCarousel) object);
    }

    public void bindCarousel(RecommendationCarousel object) {
        super.bind(object);
        // Padding precedence is resource, then dp, then the Padding object. With no mark,
        // setPaddingDp(-1) applies the default. Example: after setPadding(p), bits 3 and 4 are
        // clear and bit 5 is set, so the view receives setPadding(p).
        if (assignedFlags5.get(3)) {
            object.setPaddingRes(paddingRes_Int);
        } else if (assignedFlags5.get(4)) {
            object.setPaddingDp(paddingDp_Int);
        } else if (assignedFlags5.get(5)) {
            object.setPadding(padding_Padding);
        } else {
            object.setPaddingDp(paddingDp_Int);
        }
        // This value has no mark, so it is sent on every full bind, and its default is false.
        object.setHasFixedSize(hasFixedSize_Boolean);
        // Bit 1 takes precedence over bit 2. With neither set, setNumViewsToShowOnScreen(0F) is
        // sent.
        if (assignedFlags5.get(1)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        } else if (assignedFlags5.get(2)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        object.setModels(models_List);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        bindCarouselDiff((RecommendationCarousel) object, previousModel);
    }

    public void bindCarouselDiff(RecommendationCarousel object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so every value is
        // bound in full.
        if (!(previousModel instanceof RecommendationCarouselModel)) {
            bindCarousel(object);
            return;
        }
        RecommendationCarouselModel that = (RecommendationCarouselModel) previousModel;
        super.bind(object);
        // Follows bindCarousel's precedence but calls a setter only when the value differs from
        // the previous model's.
        if (assignedFlags5.get(3)) {
            if (paddingRes_Int != that.paddingRes_Int) {
                object.setPaddingRes(paddingRes_Int);
            }
        } else if (assignedFlags5.get(4)) {
            if (paddingDp_Int != that.paddingDp_Int) {
                object.setPaddingDp(paddingDp_Int);
            }
        } else if (assignedFlags5.get(5)) {
            // If the previous model had no Padding mark, the view may hold a different padding
            // kind, so the Padding is applied even when both objects are null or equal.
            if (that.assignedFlags5.get(5)) {
                if (padding_Padding != null ? !padding_Padding.equals(
                        that.padding_Padding) : that.padding_Padding != null) {
                    object.setPadding(padding_Padding);
                }
            } else {
                object.setPadding(padding_Padding);
            }
        } else if (that.assignedFlags5.get(3) || that.assignedFlags5.get(4)
                || that.assignedFlags5.get(5)) {
            object.setPaddingDp(paddingDp_Int);
        }
        if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
            object.setHasFixedSize(hasFixedSize_Boolean);
        }
        if (assignedFlags5.get(1)) {
            if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
            }
        } else if (assignedFlags5.get(2)) {
            if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
            }
        } else if (that.assignedFlags5.get(1) || that.assignedFlags5.get(2)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        // List.equals compares element by element, so a new list holding equal models skips
        // setModels.
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            object.setModels(models_List);
        }
    }

    @Override
    public String toString() {
        return "RecommendationCarouselModel_{"
                + "hasFixedSize_Boolean=" + hasFixedSize_Boolean
                + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
                + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
                + ", paddingRes_Int=" + paddingRes_Int
                + ", paddingDp_Int=" + paddingDp_Int
                + ", padding_Padding=" + padding_Padding
                + ", models_List=" + models_List
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RecommendationCarouselModel)) return false;
        if (!super.equals(o)) return false;
        RecommendationCarouselModel that = (RecommendationCarouselModel) o;
        // onBoundListener counts only by whether it is set, so swapping listeners does not change
        // equality.
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
            return false;
        }
        if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
            return false;
        }
        if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
            return false;
        }
        if (paddingRes_Int != that.paddingRes_Int) {
            return false;
        }
        if (paddingDp_Int != that.paddingDp_Int) {
            return false;
        }
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
            return false;
        }
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Covers every field that equals checks. Changing the list, padding or size after adding
        // therefore makes validateStateHasNotChangedSinceAdded throw.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 923521 * result+ (hasFixedSize_Boolean ? 1 : 0);
        // Both zeros hash to 0 here, while Float.compare in equals still separates them. Unequal
        // models may share a hash, so the contract holds.
        result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
        result = 31 * result + initialPrefetchItemCount_Int;
        result = 31 * result + paddingRes_Int;
        result = 31 * result + paddingDp_Int;
        result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }
}

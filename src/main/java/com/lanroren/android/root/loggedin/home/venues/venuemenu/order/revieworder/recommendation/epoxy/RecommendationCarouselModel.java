package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.f_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;

import java.util.BitSet;
import java.util.List;

public class RecommendationCarouselModel extends u_2 implements z_2, RecommendationCarouselModelBuilder {
    private M_2 onBoundListener;

    private boolean hasFixedSize_Boolean = false;
    private float numViewsToShowOnScreen_Float = 0F;
    private int initialPrefetchItemCount_Int = 0;
    private int paddingRes_Int = 0;
    /**
     * -1 is the dp padding bindCarousel applies when no padding setter was used.
     */
    private int paddingDp_Int = -1;
    private f_2.b_2 padding_Padding = null;
    private List models_List;
    /**
     * Bit 1 is numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5
     * padding, 6 models. Only bit 6 is required.
     */
    private final BitSet assignedFlags5 = new BitSet(7);

    /**
     * Takes the whole span count at every position.
     */
    @Override
    public int s1(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public RecommendationCarouselModel w1(long id) {
        super.w1(id);
        return this;
    }

    @Override
    public RecommendationCarouselModel id(CharSequence key) {
        super.x1(key);
        return this;
    }

    @Override
    public void j1(p_2 controller) {
        super.j1(controller);
        k1(controller);
        // Thrown when setModels was never called, since bindCarousel would otherwise pass a null
        // list to the carousel.
        if(!assignedFlags5.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public RecommendationCarouselModel setModels(List models) {
        // Null is rejected before the required flag is set, so bit 6 never marks a null list.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        assignedFlags5.set(6);
        D1();
        this.models_List = models;
        return this;
    }

    @Override
    public RecommendationCarouselModel setPadding(f_2.b_2 padding) {
        // Padding kinds exclude each other. The res and dp flags are cleared and their fields
        // reset to 0 and -1, so equals and hashCode see no leftover values.
        assignedFlags5.set(5);
        assignedFlags5.clear(3);
        paddingRes_Int = 0;
        assignedFlags5.clear(4);
        paddingDp_Int = -1;
        D1();
        this.padding_Padding = padding;
        return this;
    }

    @Override
    public void S(Object object, int position) {
        onBoundCarousel((RecommendationCarousel) object, position);
    }

    public void onBoundCarousel(RecommendationCarousel object, int position) {
        if (onBoundListener != null) {
            onBoundListener.a(this, object, position);
        }
        L1("The model was changed during the bind call.", position);
    }

    @Override
    protected int p1() {
        return 2131558586;
    }

    @Override
    public void Z0(y_2 nextModel, Object object, int position) {
        validateBeforeBind(nextModel, (RecommendationCarousel) object, position);
    }

    public void validateBeforeBind(y_2 nextModel,
                                   RecommendationCarousel object, int position) {
        L1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void K1(Object object) {
        bindCarouselView((RecommendationCarousel) object);
    }

    public void bindCarouselView(RecommendationCarousel object) {
        super.K1(object);
        object.P();
    }

    @Override
    public void l1(Object object) {
        bindCarousel((RecommendationCarousel) object);
    }

    /**
     * Padding precedence is paddingRes, then paddingDp, then the padding object, else the default
     * dp of -1. numViewsToShowOnScreen wins over initialPrefetchItemCount, and 0 views is used
     * when neither is set. Models are applied last, after the layout settings.
     */
    public void bindCarousel(RecommendationCarousel object) {
        super.l1(object);
        if (assignedFlags5.get(3)) {
            object.setPaddingRes(paddingRes_Int);
        } else if (assignedFlags5.get(4)) {
            object.setPaddingDp(paddingDp_Int);
        } else if (assignedFlags5.get(5)) {
            object.setPadding(padding_Padding);
        } else {
            object.setPaddingDp(paddingDp_Int);
        }
        object.setHasFixedSize(hasFixedSize_Boolean);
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
    public void m1(Object object, u_2 previousModel) {
        bindCarouselDiff((RecommendationCarousel) object, previousModel);
    }

    /**
     * Pushes only what differs from the previous model. A previous model of any other type gets a
     * full bind.
     */
    public void bindCarouselDiff(RecommendationCarousel object, u_2 previousModel) {
        if (!(previousModel instanceof RecommendationCarouselModel)) {
            bindCarousel(object);
            return;
        }
        RecommendationCarouselModel that = (RecommendationCarouselModel) previousModel;
        super.l1(object);
        if (assignedFlags5.get(3)) {
            if (paddingRes_Int != that.paddingRes_Int) {
                object.setPaddingRes(paddingRes_Int);
            }
        } else if (assignedFlags5.get(4)) {
            if (paddingDp_Int != that.paddingDp_Int) {
                object.setPaddingDp(paddingDp_Int);
            }
        } else if (assignedFlags5.get(5)) {
            // If the previous model used another padding kind, the object is applied even when the
            // values match.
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
        // Lists compare with equals, so a new list with equal contents is not pushed again.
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
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        // 923521 is 31 to the fourth power. With a super hash of 1 and no bound listener, result
        // is 31, and 31 times 923521 gives 28629151 before the fixed-size term.
        result = 923521 * result+ (hasFixedSize_Boolean ? 1 : 0);
        result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
        result = 31 * result + initialPrefetchItemCount_Int;
        result = 31 * result + paddingRes_Int;
        result = 31 * result + paddingDp_Int;
        result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }
}

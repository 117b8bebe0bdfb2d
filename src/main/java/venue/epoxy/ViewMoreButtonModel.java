package venue.epoxy;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;
import com.lanroren.android.root.loggedin.home.search.epoxy.places.ViewMoreEpoxyModel;

/**
 * A model representing the "view more" button.
 */
public class ViewMoreButtonModel extends u_2
    implements z_2, ViewMoreModelBuilder {

    /**
     * Compared only by whether it is null in equals and hashCode. Two models with different
     * non-null listeners are equal.
     */
    private M_2 boundListener;


    /**
     * Notifies the listener first, when one is set, and then runs the L1 check with the same
     * position.
     */
    public void bindModel(ViewMoreEpoxyModel holder, int position
    ) {
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        L1("The model was changed during the bind call.", position);
    }

    /**
     * The previous model is not consulted; only the L1 check runs.
     */
    public void bindUnlessChanged(y_2 previousModel, ViewMoreEpoxyModel holder, int position) {
        L1("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Narrows the return type so chained builder calls keep returning this class.
     */
    @Override
    public ViewMoreButtonModel w1(long id) {
        super.w1(id);

        return this;
    }

    @Override
    public ViewMoreButtonModel id(CharSequence id) {
        super.x1(id);

        return this;
    }

    @Override
    public ViewMoreButtonModel boundListener(M_2 boundListener) {
        // D1 runs before the listener is replaced.
        D1();
        this.boundListener = boundListener;
        return this;
    }


    public void bindBaseModel(ViewMoreEpoxyModel holder)
    {
        super.l1(holder);
    }

    /**
     * A previous model of another class takes the plain bind path.
     */
    public void bindWithPrevious(
            ViewMoreEpoxyModel holder,
            u_2 previousModel) {
        if (!(previousModel instanceof ViewMoreButtonModel)) {
            bindBaseModel(holder);
            return;
        }
        super.l1(holder);
    }

    /**
     * The model has no fields besides the listener, so equality is the superclass's plus the
     * listener's null-ness.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ViewMoreButtonModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ViewMoreButtonModel that = (ViewMoreButtonModel) o;

        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        // Mirrors equals: only the listener's presence is added to the superclass hash.
        int _hashCode = super.hashCode();
        _hashCode = 31 * _hashCode + (boundListener != null ? 1 : 0);
        _hashCode = 31 * _hashCode;
        _hashCode = 31 * _hashCode;
        _hashCode = 31 * _hashCode;

        return _hashCode;
    }

    @Override
    public void j1(p_2 controller) {
        // The superclass first, then k1, both with the same controller.
        super.j1(controller);

        k1(controller);
    }

    /**
     * Routes through unbindModel to the superclass K1 after casting.
     */
    @Override
    public void K1(Object o) {
        unbindModel((ViewMoreEpoxyModel) o);
    }

    public void unbindModel(ViewMoreEpoxyModel holder) {
        super.K1(holder);
    }

    @Override
    protected int p1() {
        return 2131558605;
    }

    @Override
    public String toString() {
        return "ViewMoreEpoxyModelModel_{"
                + "}"
                + super.toString();
    }

    /**
     * The Object-typed overrides below cast to ViewMoreEpoxyModel; any other holder throws
     * ClassCastException.
     */
    @Override
    public void S(Object o, int i) {

        bindModel((ViewMoreEpoxyModel) o, i);
    }

    @Override
    public void Z0(y_2 previousModel, Object o, int position) {
        bindUnlessChanged(previousModel, (ViewMoreEpoxyModel) o, position);
    }

    @Override
    public void m1(Object o, u_2 previousModel) {
        bindWithPrevious((ViewMoreEpoxyModel) o, previousModel);
    }

    @Override
    public void l1(Object o) {
        bindBaseModel((ViewMoreEpoxyModel) o);
    }

    @Override
    public int s1(int spanCount, int position, int totalSpanCount) {
        // Returns spanCount unchanged, whatever the position or totalSpanCount.
        return spanCount;
    }
}

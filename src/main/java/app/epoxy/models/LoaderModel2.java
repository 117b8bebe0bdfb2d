package app.epoxy.models;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;
import com.lanroren.android.util.epoxy.LoaderModel;

/**
 * Model for a LoaderModel view with no bound fields. Equality and hash depend only on the base
 * class and whether a callback is set.
 */
public class LoaderModel2 extends u_2 implements z_2, LoaderModelBuilder {

    public LoaderModel2() {
    }

    @Override
    public void l1(Object object) {
        bindModel((LoaderModel) object);
    }

    public void bindModel(final LoaderModel object) {
        super.l1(object);
    }

    @Override
    protected int p1() {
        return 2131558609;
    }

    @Override
    public int s1(int width, int widthSpec, int heightSpec) {
        // Returns the width as given; both specs are ignored.
        return width;
    }

    @Override
    public void m1(Object object, u_2 baseModel) {
        rebindModel((LoaderModel) object, baseModel);
    }

    public void rebindModel(final LoaderModel object, u_2 baseModel) {
        // A previous model of another class falls back to bindModel. Both paths end up running
        // only the base l1.
        if (!(baseModel instanceof LoaderModel2)) {
            bindModel(object);
            return;
        }
        super.l1(object);
    }

    private M_2<LoaderModel2, LoaderModel> callback;

    @Override
    public void S(Object object, int position) {
        bindWithCallback((LoaderModel) object, position);
    }

    public void bindWithCallback(final LoaderModel object, int position) {
        // A null callback is skipped. The callback runs before L1.
        if (callback != null) {
            callback.a(this, object, position);
        }
        L1("The model was changed during the bind call.", position);
    }

    @Override
    public void Z0(y_2 controller, Object object, int position) {
        validateBeforeBind(controller, (LoaderModel) object, position);
    }

    public void validateBeforeBind(y_2 controller, final LoaderModel object, int position) {
        L1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void K1(Object object) {
        unbindModel((LoaderModel) object);
    }

    public void unbindModel(LoaderModel object) {
        super.K1(object);
    }

    @Override
    public LoaderModel2 w1(long id) {
        super.w1(id);
        return this;
    }

    @Override
    public LoaderModel2 setIdentifier(CharSequence key) {
        super.x1(key);
        return this;
    }

    @Override
    public LoaderModel2 setNumbers(Number... numbers) {
        // The numbers are passed to y1 as given.
        super.y1(numbers);
        return this;
    }

    @Override
    public LoaderModel2 setCallback(M_2 callback) {
        // D1 runs before the callback is replaced. The raw M_2 parameter lets any callback type be
        // stored.
        D1();
        this.callback = callback;
        return this;
    }

    @Override
    public void j1(p_2 holder) {
        super.j1(holder);
        k1(holder);
    }

    @Override
    public String toString() {
        return "LoaderModelModel_{"
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoaderModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoaderModel2 that = (LoaderModel2) o;
        // Callbacks are compared only by presence, not identity.
        if ((callback == null) != (that.callback == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (callback != null ? 1 : 0);
        // 29791 is 31^3. There is no field to add, so only the base hash and callback presence
        // shape the result.
        result = 29791 * result;
        return result;
    }
}

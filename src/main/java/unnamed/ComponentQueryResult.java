/*
 * Holds a state number and a description, which are written to and read from a Parcel in one fixed
 * order.
 */
package unnamed;

import android.os.Parcel;

/**
 * Out-parameter of {@link DaydreamManager#queryComponent}: the service fills it, and it travels
 * back in the reply parcel.
 */
public class ComponentQueryResult {
    public int state;
    public String description;

    public ComponentQueryResult() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        // state goes first and description second, and readFromParcel must keep this order because
        // a parcel carries no field names.
        dest.writeInt(state);
        dest.writeString(description);
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    public void readFromParcel(Parcel source) {
        state = source.readInt();
        description = source.readString();
    }
}

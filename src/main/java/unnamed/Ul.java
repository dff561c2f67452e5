package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The support fragment manager of a screen.
 */
public class Ul {
    public final FragmentManager manager;

    public Ul(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public Transaction a() {
        return new Transaction(manager.beginTransaction());
    }

    public static class Transaction {
        public final FragmentTransaction transaction;

        public Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** Replaces the fragment in the container. */
        public Transaction b(int containerId, Nl fragment) {
            transaction.replace(containerId, fragment);
            return this;
        }

        /** Commits. */
        public int a() {
            return transaction.commit();
        }
    }
}

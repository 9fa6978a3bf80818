/*
 * Holds a name, an index and a select value, of which only select can change after construction.
 * equals and hashCode both use all three fields. Changing select on an instance already stored in
 * a hash-based set or map therefore changes its hash.
 */
package app.locker.util;

import java.util.Objects;

public final class MutablePair {
    private String name;
    private int index;
    private int select;

    public MutablePair(final String name, final int index, final int select) {
        this.name = name;
        this.index = index;
        this.select = select;
    }

    public final int getIndex() {
        return index;
    }

    public final String getName() {
        return name;
    }

    public final int getSelect() {
        return select;
    }

    /**
     * The only mutator; it alters the result of equals and hashCode.
     */
    public final void setSelect(final int select) {
        this.select = select;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MutablePair)) {
            return false;
        }

        final MutablePair mutablePair = (MutablePair) other;
        if (!Objects.equals(this.name, mutablePair.name)) {
            return false;
        }
        if (this.index != mutablePair.index) {
            return false;
        }

        return this.select == mutablePair.select;
    }

    @Override
    public int hashCode() {
        // Combines name, index and select with the usual 31 multiplier, in the same field order
        // that equals compares.
        int result = name.hashCode() * 31 + index;
        result = 31 * result + this.select;
        return result;
    }

    @Override
    public String toString() {
        return "MutablePair(name=" + this.name + ", index=" + this.index + ", select=" + this.select + ")";
    }
}

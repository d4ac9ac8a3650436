package ui;

/**
 * A view binding whose root is returned by {@link #getRoot()}; the AndroidX contract under the
 * name these bindings implement, so they go wherever a ViewBinding is taken.
 */
public interface RootBinding extends androidx.viewbinding.ViewBinding {
}

/*
 * A single getter: callers get the MainViewModel that its implementer holds.
 */
package unnamed;

/**
 * Hands the activity the view model that the application holds.
 */
public interface ViewModelOwner {

    MainViewModel getViewModel();

}

package popup;

import androidx.lifecycle.ViewModel;

/**
 * View model of a country picker page; it holds nothing.
 */
public class PopupCountriesViewModel extends ViewModel {
}

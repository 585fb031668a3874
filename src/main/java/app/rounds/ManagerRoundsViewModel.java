/*
 * A ViewModel with no state; the MutableLiveData its constructor sets to 0 is stored in no field.
 */
package app.rounds;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ManagerRoundsViewModel extends ViewModel {
    public ManagerRoundsViewModel() {

        super();
        new MutableLiveData<>().setValue(0);

    }
}

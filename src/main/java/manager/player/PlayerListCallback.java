package manager.player;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PlayerListCallback implements Consumer {

    public final ManagerPlayerViewModel viewModel;

    public PlayerListCallback(ManagerPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        // The emitted value must be a List, or the cast throws ClassCastException.
        this.viewModel.statistics.setValue((List) obj);
    }

}

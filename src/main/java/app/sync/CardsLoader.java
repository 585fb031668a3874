/*
 * A step of the statistics load chain in two kinds, picked by the constructor argument. Kind 0
 * stores the top-assists list and subscribes to the yellow-card leaders; kind 1 stores the
 * player-cards list and subscribes to the players' red cards. Each passes on to SyncStep with the
 * same kind, and any kind other than 0 takes the kind-1 path.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CardsLoader
        implements Consumer {

  public final int kind;
  public final FootballViewModel owner;
  public final FireCheckRules rules;

    public CardsLoader(FootballViewModel owner, FireCheckRules rules, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.rules = rules;
    }

    @Override
    public final void accept(Object obj) {
        List list = null;
        switch (kind) {
            case 0: {
                FootballViewModel owner = this.owner;
                FireCheckRules rules = this.rules;
                list = (List) obj;
                owner.topAssistsLive.setValue(list);
                owner.repository.getYellowers().subscribe(new SyncStep(owner, rules, 0));
                return;
            }
            default:
                {
                    FootballViewModel owner = this.owner;
                    FireCheckRules rules = this.rules;
                    list = (List) obj;
                    owner.playerCardsLive.setValue(list);
                    owner.repository.getReddersPlayer().subscribe(new SyncStep(owner, rules, 1));
                    return;
                }
        }
    }
}

/*
 * Shows one fixture in a nine-tab pager. The fixture, league, season and round ids from its
 * navigation arguments go into a FixtureViewModel, which then starts its detail, prediction and
 * odds loads. The view model's loading flag switches the floating button and the third
 * bottom-navigation item between two actions: an update, which reloads detail behind a refresh
 * quota kept in default shared preferences, and an app exit. On first creation the screen pushes
 * an entry onto the application's navigation stack. The toolbar's back arrow later pops that entry
 * and the one below it to choose between a team and a rounds screen. System back is intercepted
 * and can only offer to exit the app.
 */
package com.miravex.sat28tech.footballalmanac.UI.Fixture;

import app.sync.AppSettings;
import app.sync.LeagueData;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.FixtureTabsAdapter;
import app.manager.fixture.FixtureViewModel;
import app.manager.fixture.ManagerFixtureFragmentArgs;
import app.rounds.ManagerRoundsFragmentArgs;

import com.chartboost.sdk.Chartboost;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.MyApplication;
import com.miravex.sat28tech.footballalmanac.R;

import popup.ExitConfirmDialog;
import popup.RefreshDialog;
import popup.RewardAdListener;

import java.util.HashMap;
import java.util.Objects;

public class ManagerFixtureFragment extends Fragment {


	/**
	 * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
	 * changes of this fragment.
	 */
	public FixtureViewModel viewModel;
	public SharedPreferences preferences;
	/**
	 * Created once in onViewCreated and reused by every refresh tap.
	 */
	public SharedPreferences.Editor preferencesEditor;


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clears items put on the shared menu elsewhere, so this screen shows no options; it runs
		// because setHasOptionsMenu(true) is set in onCreateView.
		menu.clear();
		super.onCreateOptionsMenu(menu, inflater);
	}


	@Override
	public View onCreateView(@NonNull LayoutInflater LF, ViewGroup VG, Bundle viewStateBundle) {
		View view_Fixture = LF.inflate(R.layout.manager_fixture_fragment, VG, false);

		setHasOptionsMenu(true);

		return view_Fixture;
	}


	@Override
	public void onResume() {
		super.onResume();

		// Done in onResume so the shared activity toolbar is set again each time this screen
		// returns to the foreground.
		Toolbar toolbar = (MaterialToolbar) requireActivity().findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.appbar_name_fixture);
		toolbar.setSubtitle(R.string.app_name);
		toolbar.setNavigationIcon(R.drawable.white_arrow_back_24);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The whole back-arrow action is skipped while Chartboost.c() returns true.
				if(!Chartboost.c()) {
					ViewPager2 pager = (ViewPager2) getParentFragment().requireView().findViewById(R.id.viewPager_fixture);

					// The first press from another tab only returns to the summary tab 0; the
					// screen is left only when already on tab 0.
					if (pager.getCurrentItem() != 0) {
						pager.post(new Runnable() {
							@Override
							public void run() {
								pager.setCurrentItem(0, true);
							}
						});

					} else {
						String itemPrice;
						// Uses the first SKU's price, or an empty string when there is no billing
						// manager or it has no SKUs.
						if( MainActivity.instance.billingManager != null && MainActivity.instance.billingManager.skuItems.size() > 0 ) {
							itemPrice = MainActivity.instance.billingManager.skuItems.get(0).price;
						} else {
							itemPrice = "";
						}

						// When applyRule returns false, navigation happens at once. When it returns
						// true, it has shown the no-ads offer, and navigation happens only when
						// the offer's close() is called.
						if(!LeagueData.getInstance().applyRule((MainActivity) getActivity(), itemPrice, MainActivity.instance.appLaunches,"T1","EN", new RewardAdListener.RewardAdCallback() {
							@Override
							public void onConfirm() {
								MainActivity.instance.purchaseNoAds();
							}

							@Override
							public void close() {
								// Drop this screen's entry, then return to the one before it
								((MyApplication)requireActivity().getApplication()).pop();
								MyApplication.NavEntry topNavEntry = ((MyApplication)requireActivity().getApplication()).pop();
								// The second pop yields the previous screen's entry: a "team"
								// entry gives the team id in count and the tab in label; any other
								// subtitle sends label as the rounds tab.
								if (topNavEntry.subtitle.equalsIgnoreCase("team")) {
									navigateToTeam(topNavEntry.count, topNavEntry.label);
								} else {
									navigateToRounds(topNavEntry.label);
								}
							}
						})) {
							// Drop this screen's entry, then return to the one before it
							((MyApplication)requireActivity().getApplication()).pop();
							// Same return path as in close(), taken at once when no offer was
							// shown.
							MyApplication.NavEntry topNavEntry = ((MyApplication)requireActivity().getApplication()).pop();
							if (topNavEntry.subtitle.equalsIgnoreCase("team")) {
								navigateToTeam(topNavEntry.count, topNavEntry.label);
							} else {
								navigateToRounds(topNavEntry.label);
							}
						}
					}
				}

			}
		});


	}


	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The banner goes to the top container when randomIndex is 0 and to the bottom one
		// otherwise; nothing is attached with no-ads.
		if(!MainActivity.instance.noAds) {
			ConstraintLayout cl_BottomAdViewcontainer = (ConstraintLayout) getActivity().findViewById(R.id.adViewContainer_Bottom);
			ConstraintLayout cl_TopAdViewcontainer = (ConstraintLayout) getActivity().findViewById(R.id.adViewContainer_Top);
			if (MainActivity.instance.randomIndex == 0)
				MainActivity.instance.adManager.attachBanner(cl_TopAdViewcontainer);
			else
				MainActivity.instance.adManager.attachBanner(cl_BottomAdViewcontainer);
		}

		this.preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
		this.preferencesEditor = this.preferences.edit();


		ProgressBar progressBar = getView().findViewById(R.id.progressBar_Fixture);
		// The spinner is shown before loading starts; the refresh tap shows it again before
		// reloading.
		progressBar.setVisibility(View.VISIBLE);

		this.viewModel = new ViewModelProvider(this).get(FixtureViewModel.class);
		int _fixtureId = ManagerFixtureFragmentArgs.fromBundle(getArguments()).getFixtureId();
		int _leagueId = ManagerFixtureFragmentArgs.fromBundle(getArguments()).getLeagueId();
		int _seasonId = ManagerFixtureFragmentArgs.fromBundle(getArguments()).getSeasonId();
		String _roundId = ManagerFixtureFragmentArgs.fromBundle(getArguments()).getRoundId();
		// The tab is read through the rounds screen's argument class from the same argument
		// Bundle.
		String tabText = ManagerRoundsFragmentArgs.fromBundle(getArguments()).getTab();

		// These values are read back at the end of this method to build the navigation-stack
		// entry.
		this.viewModel.fixtureId.setValue(_fixtureId);
		this.viewModel.fromId.setValue(_leagueId);
		this.viewModel.toId.setValue(_seasonId);
		this.viewModel.filter.setValue(_roundId);
		this.viewModel.loadFixtureDetail();
		this.viewModel.loadFixturePrediction();
		this.viewModel.loadFixtureOdds();


		FloatingActionButton floatingActionButton = requireActivity().findViewById(R.id.floatingActionButton);
		floatingActionButton.setImageDrawable(getContext().getDrawable(R.drawable.baseline_update_24));
		floatingActionButton.setVisibility(View.VISIBLE);
		floatingActionButton.setEnabled(true);

		View.OnClickListener updateButtonAction = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// NOADS comes from the activity's private preferences, a different store from the
				// default preferences that hold the refresh counter.
				boolean noAds = getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean("NOADS", false);

				// The count is read before it is raised, so the check below sees earlier taps.
				// With maxNumRefreshes 3, taps one to three see 0, 1 and 2 and reload, and the
				// fourth sees 3 and shows the dialog. Every tap raises the stored count, including
				// those that only show the dialog.
				int refreshes = preferences.getInt("REFRESHES_OVERALL", 0);
				preferencesEditor.putInt("REFRESHES_OVERALL", refreshes + 1);
				preferencesEditor.apply();

				// Throws NullPointerException if getInstance returns null; the configs are then
				// read from the static field.
				Objects.requireNonNull(AppSettings.getInstance());
				FireConfigs tempConfigs = AppSettings.fireConfigs;

				if( ! noAds && refreshes >= tempConfigs.maxNumRefreshes ) {
					RefreshDialog refreshDialog = new RefreshDialog((MainActivity) getActivity(), new RefreshDialog.RefreshDialogListener() {
						@Override
						public void onConfirm() {
							((MainActivity)getActivity()).purchaseNoAds();
						}
					});

					refreshDialog.dialog.show();
				} else {
					if( MainActivity.instance.appInstance != null )
						MainActivity.instance.appInstance.logCall("RefreshFixture");

					progressBar.setVisibility(View.VISIBLE);
					// Only the detail is reloaded; prediction and odds stay as first loaded.
					viewModel.loadFixtureDetail();
				}

			}
		};


		View.OnClickListener exitButtonAction = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if( !Chartboost.c() ) {

					ExitConfirmDialog exitDialog = new ExitConfirmDialog((MainActivity) getActivity(), new ExitConfirmDialog.ExitConfirmListener() {
						@Override
						public void onConfirm() {
							// Ends the whole process, not only this screen.
							System.exit(0);
						}
					});

					exitDialog.dialog.show();
				}

			}
		};


		// Initial action; the loading observer below swaps it for each new loading value.
		floatingActionButton.setOnClickListener(updateButtonAction);


		Observer status = new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean isLoading) {

				// The Boolean is unboxed, so a null value would throw. True shows the update icon
				// and action, false the exit ones, and bottom-navigation item index 2 is retitled
				// to match.
				if( isLoading ) {
					floatingActionButton.setImageDrawable(getContext().getDrawable(R.drawable.baseline_update_24));
					floatingActionButton.setOnClickListener(updateButtonAction);
					BottomNavigationView navigationView = requireActivity().findViewById(R.id.bottom_navigation);
					navigationView.getMenu().getItem(2).setTitle("UPDATE");
				} else {
					floatingActionButton.setImageDrawable(getContext().getDrawable(R.drawable.baseline_exit_to_app_black_24));
					floatingActionButton.setOnClickListener(exitButtonAction);
					BottomNavigationView navigationView = requireActivity().findViewById(R.id.bottom_navigation);
					navigationView.getMenu().getItem(2).setTitle("EXIT");
				}

			}
		};

		// Bound to the view lifecycle, so the observer stops when this view is destroyed while the
		// fragment may live on.
		this.viewModel.loading.observe(getViewLifecycleOwner(), status);



		ViewPager2 fixtureViewPager = view.findViewById(R.id.viewPager_fixture);
		FixtureTabsAdapter adapter = new FixtureTabsAdapter(this, 0);
		fixtureViewPager.setAdapter(adapter);
		// Keeps up to four pages on each side of the current one alive, so nearby tabs are not
		// rebuilt when swiped to.
		fixtureViewPager.setOffscreenPageLimit(4);

		TabLayout fixtureTabLayout = view.findViewById(R.id.tabLayout_fixture);
		new com.google.android.material.tabs.TabLayoutMediator(fixtureTabLayout, fixtureViewPager,
				new com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy() {
					@Override
					public void onConfigureTab(@NonNull TabLayout.Tab tabItem, int position) {
						// Positions 0 to 8 get titles, and any other position is left blank. This
						// order must match the page indexes chosen from the tab argument below.
						switch (position) {
							case 0:
								tabItem.setText(getString(R.string.tabLayout_FixtureSummary));
								break;
							case 1:
								tabItem.setText(getString(R.string.tabLayout_FixtureLineup));
								break;
							case 2:
								tabItem.setText(getString(R.string.tabLayout_FixtureFormation));
								break;
							case 3:
								tabItem.setText(getString(R.string.tabLayout_FixtureEvents));
								break;
							case 4:
								tabItem.setText(getString(R.string.tabLayout_FixtureStatistics));
								break;
							case 5:
								tabItem.setText(getString(R.string.tabLayout_FixturePredictions));
								break;
							case 6:
								tabItem.setText(getString(R.string.tabLayout_FixtureOdds));
								break;
							case 7:
								tabItem.setText(getString(R.string.tabLayout_FixtureH2H));
								break;
							case 8:
								tabItem.setText(getString(R.string.tabLayout_FixtureRating));
								break;

						}
					}
				}
		).attach();


		// The tab argument is matched to a page index without regard to case, for example "Odds"
		// gives 6, and any other text opens page 0. Each switch is posted so it runs after this
		// setup finishes, and it happens without animation.
		if( tabText.equalsIgnoreCase("lineup") ) {
			fixtureViewPager.post(new Runnable() {
									  @Override
									  public void run() {
										  fixtureViewPager.setCurrentItem(1, false);
									  }
								  }
			);
		} else if( tabText.equalsIgnoreCase("formation") ) {
			fixtureViewPager.post(new Runnable() {
									  @Override
									  public void run() {
										  fixtureViewPager.setCurrentItem(2, false);
									  }
								  }
			);
		} else if( tabText.equalsIgnoreCase("events") ) {
			fixtureViewPager.post(new Runnable() {
									  @Override
									  public void run() {
										  fixtureViewPager.setCurrentItem(3, false);
									  }
								  }
			);
		} else if( tabText.equalsIgnoreCase("statistics") ) {
			fixtureViewPager.post(new Runnable() {
									  @Override
									  public void run() {
										  fixtureViewPager.setCurrentItem(4, false);
									  }
								  }
			);
		} else if( tabText.equalsIgnoreCase("predictions") ) {
			fixtureViewPager.post(new Runnable() {
									  @Override
									  public void run() {
										  fixtureViewPager.setCurrentItem(5, false);
									  }
								  }
			);
		} else if( tabText.equalsIgnoreCase("odds") ) {
			fixtureViewPager.post(new Runnable() {
									  @Override
									  public void run() {
										  fixtureViewPager.setCurrentItem(6, false);
									  }
								  }
			);
		} else if( tabText.equalsIgnoreCase("h2h") ) {
			fixtureViewPager.post(new Runnable() {
									  @Override
									  public void run() {
										  fixtureViewPager.setCurrentItem(7, false);
									  }
								  }
			);
		} else if( tabText.equalsIgnoreCase("rating") ) {
			fixtureViewPager.post(new Runnable() {
									  @Override
									  public void run() {
										  fixtureViewPager.setCurrentItem(8, false);
									  }
								  }
			);
		} else  {
			fixtureViewPager.post(new Runnable() {
									  @Override
									  public void run() {
										  fixtureViewPager.setCurrentItem(0, false);
									  }
								  }
			);
		}


		// Registered with the view lifecycle owner, so it is removed with the view. As the newest
		// enabled callback it is called first, so system back never pops the navigation back stack
		// here.
		androidx.activity.OnBackPressedCallback onBackPressedCallback =
				new androidx.activity.OnBackPressedCallback(true) {
					@Override
					public void handleOnBackPressed() {
						// As with the back arrow, nothing happens while Chartboost.c() returns
						// true.
						if( !Chartboost.c() ) {
							ExitConfirmDialog tempDialog = new ExitConfirmDialog((MainActivity) getActivity(), new ExitConfirmDialog.ExitConfirmListener() {
								@Override
								public void onConfirm() {
									System.exit(0);
								}
							});

							tempDialog.dialog.show();
						}
					}
				};

		requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);

		// Pushed only when the view is created without saved state. The back arrow pops this entry
		// first, then the one below it, so this entry must be on top when that happens.
		if (savedInstanceState == null) {
			MyApplication.NavEntry currentNavEntry = new MyApplication.NavEntry();
			// The fields carry league id in kind, season id in level, round id in title and
			// fixture id in position.
			currentNavEntry.subtitle = "fixture";
			currentNavEntry.kind = this.viewModel.fromId.getValue();
			currentNavEntry.level = this.viewModel.toId.getValue();
			currentNavEntry.title = this.viewModel.filter.getValue();
			currentNavEntry.position = this.viewModel.fixtureId.getValue();
			((MyApplication)requireActivity().getApplication()).navStack.add(currentNavEntry);
		}
	}



	/**
	 * Navigates with the view's NavController, so it must run while the view exists; a null tab
	 * throws IllegalArgumentException before any navigation.
	 */
	private void navigateToTeam(int teamId, String tabText) {

		FixtureFragmentDirections.ToManagerTeamAction action = FixtureFragmentDirections.toTeamAction();
		action.setTeamId(teamId);
		if (tabText == null) {
			throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
		}
		action.arguments.put("tab", tabText);

		Navigation.findNavController(getView()).navigate(action);

	}


	/**
	 * Builds the rounds screen's Bundle by hand with the tab under the key "tab", then navigates
	 * by action id; a null tab throws first.
	 */
	private void navigateToRounds(String tabText) {
		HashMap<String, Object> arguments = new HashMap<>();
		if (tabText == null) {
			throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
		}
		arguments.put("tab", tabText);

		NavController navController = Navigation.findNavController(getView());

		Bundle b = new Bundle();

		if (arguments.containsKey("tab")) {
			b.putString("tab", (String) arguments.get("tab"));
		} else {
			b.putString("tab", "NONE");
		}

		navController.navigate(R.id.action_managerFixtureFragment_to_managerRoundsFragment2, b);

	}



}

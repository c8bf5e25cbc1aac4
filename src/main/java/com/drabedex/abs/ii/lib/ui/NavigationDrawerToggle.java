/*
 * Connects a drawer's navigation menu to content switching. addAction maps menu item ids to
 * section ids, and choosing an item delays the switch until the drawer has finished closing. The
 * constructor flattens the menu into its leaf items and registers the toggle as the drawer
 * listener. While the drawer is open, the action bar shows the activity's starting title and any
 * countdown content is paused. On close, the earlier title comes back and the pending action runs.
 */
package com.drabedex.abs.ii.lib.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.drabedex.abs.app.BaseDrawerActivity;
import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentProvider;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.task.countdown.CountdownListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Navigation drawer toggle which handles
 * open/close events for navigation drawer.
 */
public final class NavigationDrawerToggle
	extends
		ActionBarDrawerToggle
	implements
		NavigationView.OnNavigationItemSelectedListener
{
	private BaseDrawerActivity            activity;
	private FragmentProvider              contentProvider;
	private CharSequence                  mainTitle;
	private CharSequence                  drawerTitle;
	private DrawerLayout                  drawerLayout;
	private NavigationView                navigationView;
	public final List<MenuItem>           menuItems;
	/**
	 * Keyed by menu item id; each value holds the section id to show.
	 */
	private HashMap<Integer, MenuAction>  actions    = new HashMap<Integer, MenuAction>();
	/**
	 * Set by a menu selection, then run and cleared in onDrawerClosed, so each selection launches
	 * at most once.
	 */
	private MenuAction                    pendingAction;

	public NavigationDrawerToggle(BaseDrawerActivity activity,
								  FragmentProvider content,
								  DrawerLayout drawerLayout,
								  NavigationView navigationView)
	{
		super(activity, drawerLayout, ResourceIds.StringIds.drawerOpenDescription,
			ResourceIds.StringIds.drawerCloseDescription);

		this.activity        = activity;
		this.contentProvider = content;

		mainTitle            = activity.getTitle();
		// Starting equal to mainTitle gives onDrawerClosed a title to restore even if the drawer
		// was never opened.
		drawerTitle          = mainTitle;
		this.drawerLayout    = drawerLayout;
		this.navigationView  = navigationView;

		Menu menu = navigationView.getMenu();
		menuItems = new ArrayList<MenuItem>();
		collectMenuItems(menu, menuItems);
		drawerLayout.setDrawerListener(this);
	}

	/**
	 * Looks up a menu id from a section id: the first matching entry wins, and HashMap order is
	 * unspecified when several menu ids share a section. With no match, id stays -1, nothing
	 * launches, and checkItem unchecks every item whose id is not -1.
	 */
	public final void selectSection(int section, boolean performAction)
	{
		int id = -1;
		for (Map.Entry<Integer, MenuAction> entry : actions.entrySet())
		{
			if (entry.getValue().sectionId == section)
			{
				id = entry.getKey();
				break;
			}
		}
		if (performAction)
		{
			MenuAction menuAction = actions.get(id);
			if (menuAction != null) menuAction.launch();
		}
		checkItem(id);
	}

	@Override
	public final void onDrawerOpened(View drawerView)
	{
		super.onDrawerOpened(drawerView);
		// Saves the title shown now so onDrawerClosed can restore it.
		drawerTitle = activity.getSupportActionBar().getTitle();
		activity.setTitle(mainTitle);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// commit writes synchronously, so the flag is stored before the method returns.
		prefs.edit().putBoolean("aw", true).commit();
		Fragment content = activity.getSupportFragmentManager().findFragmentById(
			ResourceIds.ViewIds.contentFrame);
		// Only content fragments that implement CountdownListener are paused, and nothing in this
		// class resumes them.
		if (content instanceof CountdownListener)
		{
			((CountdownListener)content).pause();
		}
	}

	@Override
	public final void onDrawerClosed(View view)
	{
		super.onDrawerClosed(view);
		activity.setTitle(drawerTitle);
		// Launching here rather than on selection means the fragment switch starts only once the
		// drawer is fully closed.
		if (pendingAction != null)
		{
			pendingAction.launch();
			pendingAction = null;
		}
	}

	/**
	 * Inner non-static class, so launch can reach the enclosing activity and content provider;
	 * each launch passes a new empty Bundle.
	 */
	public final class MenuAction
	{
		int sectionId;

		public MenuAction(int sectionId)
		{
			this.sectionId = sectionId;
		}

		public final void launch()
		{
			FragmentSwitcher.show(sectionId,
				activity.findViewById(ResourceIds.ViewIds.contentFrame),
				activity.getSupportFragmentManager(), contentProvider,
				new Bundle(), activity);
		}
	}

	/**
	 * Depth-first: an item with a submenu is not added itself, only the leaves beneath it, in menu
	 * order.
	 */
	private void collectMenuItems(Menu menu, List<MenuItem> menuItems)
	{
		int size = menu.size();
		for (int i = 0; i < size; i++)
		{
			MenuItem menuItem = menu.getItem(i);
			if (!menuItem.hasSubMenu())
			{
				menuItems.add(menuItem);
			}
			else
			{
				collectMenuItems(menuItem.getSubMenu(), menuItems);
			}
		}
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item)
	{
		int              itemId  = item.getItemId();
		// Items with no registered action return false, which leaves the drawer open and the check
		// marks unchanged.
		MenuAction menuAction = actions.get(itemId);
		if (menuAction != null)
		{
			pendingAction = menuAction;
			drawerLayout.closeDrawer(navigationView);
			checkItem(itemId);
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Checks only the matching item and unchecks all other leaf items, hidden ones included.
	 */
	private void checkItem(int checkedId)
	{
		for (MenuItem menuItem : menuItems)
		{
			if (menuItem.getItemId() == checkedId)
			{
				menuItem.setChecked(true);
			}
			else
			{
				menuItem.setChecked(false);
			}
		}
	}

	public final void addAction(int menuId, int sectionId)
	{
		actions.put(menuId, new MenuAction(sectionId));
	}

	/**
	 * Only hides the items; they stay in menuItems and actions, so selectSection can still check
	 * or launch them.
	 */
	public final void hideMenuItem(int id)
	{
		for (MenuItem menuItem : menuItems)
		{
			if (menuItem.getItemId() == id)
			{
				menuItem.setVisible(false);
			}
		}
	}
}

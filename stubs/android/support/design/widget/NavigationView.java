// Stand-in for the design library's NavigationView: a list of the menu named by the layout's
// plain attribute menu="@menu/...", calling its listener with the tapped item.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends ListView {
	private final Menu menu;
	private a listener;

	public NavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		menu = new PopupMenu(context, this).getMenu();
		new MenuInflater(context).inflate(attrs.getAttributeResourceValue(null, "menu", 0), menu);
		List<CharSequence> titles = new ArrayList<>();
		for (int i = 0; i < menu.size(); i++) {
			titles.add(menu.getItem(i).getTitle());
		}
		setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
		setOnItemClickListener((parent, view, position, id) -> listener.a(menu.getItem(position)));
	}

	public Menu getMenu() {
		return menu;
	}

	public void setNavigationItemSelectedListener(a listener) {
		this.listener = listener;
	}

	public interface a {
		boolean a(MenuItem menuItem);
	}
}

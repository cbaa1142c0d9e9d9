/*
 * Lists the wallpapers whose favourite column is 'yes' in a three-column grid, or shows an
 * empty-status view when there are none. onCreateView starts a FavouriteLoadTask and loads a
 * banner. The task queries in the background into the public fields, then binds a
 * RemovableFavoriteAdapter directly in onPostExecute, with no loader or delay. A result of 10 for
 * request 10 reruns the task, so the list is read again from the table.
 */
package app.wallpaper;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.obrarel.wallpaperspro.R;

import app.wallpapers.ui.RemovableFavoriteAdapter;

import model.Wallpaper;

import util.AdManager;
import util.DatabaseHelper;

import java.util.ArrayList;

public class FavouriteFragment extends Fragment {
    public Cursor cursor;
    public DatabaseHelper database;
    public RemovableFavoriteAdapter adapter;
    public ArrayList<Wallpaper> favourites;
    public RecyclerView favouriteList;
    public LinearLayout emptyStatusView;

    public FavouriteFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dereferencing the adapter throws NullPointerException if a result arrives before
        // onPostExecute has set it.
        this.adapter.getClass();
        Log.d("MyAdapter", "onActivityResult");
        // Both codes must be 10. Notifying first redraws the current list; the new task then
        // replaces the adapter once its query returns.
        if (requestCode == 10) {
            if (resultCode == 10) {
                this.adapter.notifyDataSetChanged();
                new FavouriteLoadTask().execute(new Void[0]);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_favourite, container, false);
        this.emptyStatusView = (LinearLayout) view.findViewById(R.id.emptyStatus);
        this.favouriteList = view.findViewById(R.id.favouriteList);
        // Both views are looked up before the task runs, because its onPostExecute uses them.
        new FavouriteLoadTask().execute(new Void[0]);
        AdManager.loadBanner(this.getActivity(), (LinearLayout) view.findViewById(R.id.banner_container));
        return view;

    }

    @Override
    public void onDestroyView() {
        // Tears down the banner loaded in onCreateView before the fragment's view is destroyed.
        AdManager.destroyBanner();
        super.onDestroyView();


    }

    public class FavouriteLoadTask extends AsyncTask<Void, Void, Void> {
        final FavouriteFragment fragment = FavouriteFragment.this;

        @Override
        public Void doInBackground(Void... params) {
            this.fragment.database = new DatabaseHelper(this.fragment.getActivity());
            try {
                this.fragment.database.openDatabase();
            }
            catch(SQLException e) {
                // A SQLException from opening is rethrown unchanged and ends the background work.
                throw e;
            }

            this.fragment.database.db = this.fragment.database.getReadableDatabase();
            // The filter matches only the literal string 'yes'; rows with any other favourite
            // value, NULL included, are left out.
            this.fragment.cursor = this.fragment.database.db.rawQuery("SELECT * FROM wallpaper_table WHERE favourite=\'yes\'", null);
            this.fragment.favourites = new ArrayList<>();
            // When no rows match, favourites stays empty, and onPostExecute shows that as the
            // empty status.
            if(this.fragment.cursor.moveToFirst()) {
                do {
                    this.fragment.favourites.add(new Wallpaper(this.fragment.cursor.getInt(this.fragment.cursor.getColumnIndex("id")), this.fragment.cursor.getString(this.fragment.cursor.getColumnIndex("category")), this.fragment.cursor.getString(this.fragment.cursor.getColumnIndex("url")), this.fragment.cursor.getString(this.fragment.cursor.getColumnIndex("favourite"))));
                }
                while(this.fragment.cursor.moveToNext());
            }

            // Closed after all rows are copied, so the adapter works only on the in-memory list.
            this.fragment.cursor.close();
            this.fragment.database.close();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // For zero favourites the empty status is shown, yet the adapter and grid below are
            // still set up, binding an empty list.
            if((this.fragment.favourites == null) || (this.fragment.favourites.size() == 0)) {
                this.fragment.emptyStatusView.setVisibility(View.VISIBLE);
            }
            else {
                this.fragment.emptyStatusView.setVisibility(View.GONE);
            }

            // Any exception while building the adapter or configuring the grid is printed and
            // swallowed, so the screen keeps whatever list state it had.
            try {
                this.fragment.adapter = new RemovableFavoriteAdapter(this.fragment.favourites, this.fragment);


            this.fragment.favouriteList.setLayoutManager(new GridLayoutManager(this.fragment.getActivity(), 3));
                this.fragment.favouriteList.setItemAnimator(new DefaultItemAnimator());
                this.fragment.favouriteList.setAdapter(this.fragment.adapter);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            // Nothing is shown while loading; unlike the other two fragments, there is no loader
            // view to toggle.
            super.onPreExecute();
        }
    }
}

/*
 * Keeps the user's favourite jokes in an in-memory list that mirrors the database, and stores
 * favourite subjects only in the database. One shared instance is loaded from the stored
 * favourites when first requested. After that, adding and removing update the list and the
 * database in the same call. Jokes are matched by the pair of joke id and joke type, while removal
 * goes by the stored row id.
 */
package com.ralmelin.eoojoke.content.favorite;

import com.ralmelin.eoojoke.content.model.FavModel;
import com.ralmelin.eoojoke.content.subject.model.SubjectSummary;
import com.ralmelin.eoojoke.db.EooDB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavoriteManager {
    private static FavoriteManager instance;
    /**
     * Each entry is identified by its (jokeId, jokeType) pair: the same jokeId with another type
     * counts as a separate favourite.
     */
    protected final List<FavModel> favorites = new ArrayList();

    private FavoriteManager() {
        // Starts from the stored favourites, so isFav holds across restarts and a toggle removes
        // the stored row instead of inserting a duplicate.
        List<FavModel> stored = EooDB.getInstance().queryFav();
        if (stored != null) {
            favorites.addAll(stored);
        }
    }

    /**
     * The lock covers only creation of the instance, so the database query in the constructor runs
     * once, on the first call.
     */
    public static synchronized FavoriteManager getInstance() {
        if (instance == null) {
            instance = new FavoriteManager();
        }
        return instance;
    }

    /**
     * The list is scanned before anything is written, so a pair that is already present returns
     * early and touches neither the list nor the database. A new pair is appended to the list and
     * then inserted as a row.
     */
    public void addFav(long jokeId,int type) {

        boolean exist = false;
        for (int index = 0; index < this.favorites.size(); ++index) {
            FavModel fav = this.favorites.get(index);
            if (jokeId == fav.getJokeId()&&fav.getJokeType()==type) {
                // already a favourite: nothing is stored again
                return;
            }
        }

        FavModel fav = null;
        if (!exist) {
            fav = new FavModel();
            fav.setJokeId(jokeId);
            fav.setJokeType(type);
            this.favorites.add(fav);
        }
        EooDB.getInstance().insertFav(fav);
    }

    public boolean isFav(long jokeId,int type) {
        for (int index = 0; index < this.favorites.size(); ++index) {
            FavModel fav = this.favorites.get(index);
            if (jokeId == fav.getJokeId()&&fav.getJokeType()==type) {
                return true;
            }
        }
        return false;
    }

    public FavModel getFav(long jokeId,int type) {
        for (int index = 0; index < this.favorites.size(); ++index) {

            FavModel fav = this.favorites.get(index);
            if (jokeId == fav.getJokeId()&&fav.getJokeType()==type) {
                return fav;
            }
        }
        return null;
    }

    /**
     * Matches on getId, the stored row id, not on jokeId. When no entry matches, neither the list
     * nor the database changes.
     */
    public void removeFav(long id) {
        FavModel model = null;
        for (Iterator iterator = favorites.iterator(); iterator.hasNext();) {

            FavModel fav = (FavModel) iterator.next();
            if(id==fav.getId())
            {
                model=fav;
                break;
            }
        }
        if (model != null) {
           this.favorites.remove(model);
           EooDB.getInstance().deleteFav(model.getId());
        }
    }

    /**
     * Subjects have no in-memory copy, so every call queries the database and is true exactly when
     * a row comes back.
     */
    public boolean isFavSubject(long id) {
        SubjectSummary summary = EooDB.getInstance().queryFavSubject(id);
        return summary != null;
    }

    public void addFavSubject(SubjectSummary summary) {
        EooDB.getInstance().insertFavSubject(summary);
    }

    public void removeFavSubject(SubjectSummary summary) {
        EooDB.getInstance().removeFavSubject(summary.getId());
    }
}

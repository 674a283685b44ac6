/*
 * Declares what the details screen asks of its presenter: lifecycle hooks, loading movie data,
 * blocked ids, VIP status and related movies, favorite checks, choosing parts and links, and
 * opening a URL.
 */
package com.evvador.boba.core.presenter;

import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.PartItem;

import java.util.ArrayList;

public interface IDetailsPresenter {
	void onStart();

	void onStop();

	void checkFavorite(MovieDetails movie);

	void selectPart(PartItem selectedPart);

	void onLinksLoaded(ArrayList<LinkItem> links);

	void loadMovie(int movieId);

	void playFirstPart();

	void loadBlockedIds(int mid);

	void checkVip();

	void playSelectedLink(LinkItem linkItem);

	void loadRelatedMovies(int id);

	void openUrl(String url);
}

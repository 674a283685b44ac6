/*
 * Declares a player presenter's lifecycle hooks, plus operations to set the playing part and
 * movie, play or download a link, advance parts and save position.
 */
package com.evvador.boba.core.presenter;

import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.PartItem;

public interface IPlayerPresenter {
	void onStart();

	void onResume();

	void onStop();

	void playLink(LinkItem nextLink);

	void downloadLink(LinkItem linkItem);

	void saveProgress(Integer movieSid, long position);

	void setPlayingItem(PartItem selectedPart, MovieDetails movie);

	void playNextPart();

	void onCreate();
}

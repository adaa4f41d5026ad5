/*
 * Shows the detail of one subject as a list. setSubject stores a summary, fills the date header
 * and schedules loadSubjectInfo, which reads the subject's rows from the local database and falls
 * back to a SubjectApi request when none are stored. Either source passes through buildItemList,
 * which splits the first row's text and images into separate list rows for SubjectAdapter. The fav
 * button opens SubjectListActivity, the next button calls the OnNextListener the pager sets, and
 * the favourite row toggles currentPage through FavoriteToggleListener. Views are looked up in
 * onViewCreated, so binding and loading depend on that having run.
 */
package com.ralmelin.eoojoke.content.subject;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseFragment;
import com.ralmelin.eoojoke.common.util.AppUtils;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.picture.model.ImageInfo;
import com.ralmelin.eoojoke.content.subject.api.SubjectApi;
import com.ralmelin.eoojoke.content.subject.model.SubjectInfo;
import com.ralmelin.eoojoke.content.subject.model.SubjectSummary;
import com.ralmelin.eoojoke.db.EooDB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubjectDetailFragment extends BaseFragment implements
		View.OnClickListener, DataCallback {

	private ListView listView;
	private SubjectAdapter subjectAdapter;
	private SubjectApi requester;
	private ProgressBar progressBar;
	private View startMarker;
	private View endMarker;
	/**
	 * The summary on show; FavoriteToggleListener reads it, and setSubject compares it by
	 * identity.
	 */
	SubjectSummary currentPage;
	public OnNextListener nextListener;
	private TextView headerTitle;
	private TextView headerSubtitle;

	public SubjectDetailFragment() {
		// A Handler created here is tied to the Looper of the thread that builds the fragment, and
		// it is passed to SubjectApi.
		requester = new SubjectApi(new Handler());
	}

	/**
	 * Sets the header date from the page's time when one is present; ids -2 and -3 replace it with
	 * today's date and show the start or end marker, and every other id hides both markers.
	 */
	private void bindHeader() {
		if (currentPage != null) {
			// The subtitle is always hidden, whatever the page.
			headerSubtitle.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(currentPage.getTime())) {
				headerTitle.setText(AppUtils.formatDate(currentPage
						.getTime()));
			}
			if (currentPage.getId() == -2L) {
				headerTitle.setText(AppUtils.formatDate(AppUtils
						.today()));
				startMarker.setVisibility(View.VISIBLE);
			} else {
				startMarker.setVisibility(View.GONE);
			}

			if (currentPage.getId() == -3L) {
				headerTitle.setText(AppUtils.formatDate(AppUtils
						.today()));
				endMarker.setVisibility(View.VISIBLE);
			} else {
				endMarker.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Runs from LoadDetailRunnable; setSubject has set currentPage before posting that task.
	 */
	final void loadSubjectInfo() {
		List subjects = EooDB.getInstance().querySubjectInfo(
				currentPage.getId());
		if (subjects != null && subjects.size() > 0) {
			progressBar.setVisibility(ProgressBar.GONE);
			// Rows stored in the database are shown at once and no request is made.
			subjectAdapter.setItems(buildItemList(subjects));
			subjectAdapter.notifyDataSetChanged();
		} else {
			requestSubjectInfo();
		}
	}

	private void requestSubjectInfo() {
		// Only positive ids go to the server; a zero or negative id just hides the progress bar
		// and leaves the list as it was.
		if (currentPage != null && currentPage.getId() > 0L) {
			progressBar.setVisibility(ProgressBar.VISIBLE);
			requester.loadSubjectInfo(currentPage.getId(), this);
		} else {
			progressBar.setVisibility(ProgressBar.GONE);
		}
	}

	/**
	 * Makes one row per image, each with the base item's ids and that single image but no title or
	 * content; a null or empty list gives an empty result.
	 */
	private List createImageItems(SubjectInfo baseItem, List imageList) {
		List items = new ArrayList();
		if (imageList != null && imageList.size() != 0) {
			for (Iterator baseIterator = imageList.iterator(); baseIterator
					.hasNext();) {
				ImageInfo imageURL = (ImageInfo) baseIterator.next();
				SubjectInfo part = new SubjectInfo();
				part.setId(baseItem.getId());
				part.setSubjectId(baseItem.getSubjectId());
				List imageUrl = new ArrayList();
				imageUrl.add(imageURL);
				part.setImageUrls(imageUrl);
				items.add(part);
			}
		}
		return items;
	}

	/**
	 * With two or more images, gives one row per image and moves the title and content onto the
	 * last row, so the text follows the pictures; with zero or one image the base item itself is
	 * the only row.
	 */
	private List splitByImage(SubjectInfo baseItem, int startPosition) {
		List items = new ArrayList();
		List baseImages = baseItem.getImageUrls();
		if (baseImages != null && baseImages.size() > 1) {
			for (Iterator iterator = baseImages.iterator(); iterator.hasNext();) {
				ImageInfo imageURL = (ImageInfo) iterator.next();
				SubjectInfo subjectinfo1 = new SubjectInfo();
				subjectinfo1.setId(baseItem.getId());
				subjectinfo1.setSubjectId(baseItem.getSubjectId());
				List imageUrls = new ArrayList();
				imageUrls.add(imageURL);
				subjectinfo1.setImageUrls(imageUrls);
				items.add(subjectinfo1);
			}

			SubjectInfo subjectinfo2 = (SubjectInfo) items
					.get(items.size() - 1);
			subjectinfo2.setContent(baseItem.getContent());
			subjectinfo2.setTitle(baseItem.getTitle());
		} else {
			items.add(baseItem);
		}
		return items;
	}

	/**
	 * Only the first subject in the list is turned into rows. Null or empty input returns null,
	 * which setItems treats as empty.
	 */
	private List buildItemList(List subjects) {

		if (subjects == null || subjects.size() == 0) {
			return null;
		}

		SubjectInfo baseItem = (SubjectInfo) subjects.get(0);
		List items;
		List baseImages;
		// With no content there are no markers to split on, so images alone decide the rows.
		if (TextUtils.isEmpty(baseItem.getContent())) {
			items = splitByImage(baseItem, 0);
		} else {
			// The first row carries only the title; the text and images follow in later rows.
			items = new ArrayList();
			SubjectInfo subjectinfo1 = new SubjectInfo();
			subjectinfo1.setId(baseItem.getId());
			subjectinfo1.setSubjectId(baseItem.getSubjectId());
			subjectinfo1.setTitle(baseItem.getTitle());
			items.add(subjectinfo1);
			baseImages = baseItem.getImageUrls();
			// the content holds an <image> marker wherever the next image belongs
			String contentArray[] = baseItem.getContent().split("<image>");
			// With no marker, the single row carries the first image; the rest follow as rows.
			if (contentArray.length == 1) {
				// String.split drops trailing empty parts, so content ending in a marker, such as
				// "a<image>", also gives one part and takes this path.
				subjectinfo1.setContent(contentArray[0]);
				if (baseImages != null && baseImages.size() > 0) {
					List imageUrls = new ArrayList();
					imageUrls.add((ImageInfo) baseImages.get(0));
					subjectinfo1.setImageUrls(imageUrls);
				}
			} else {
				// Part i gets image i-1, so the text before the first marker has no image and each
				// later part shows its image above its text. For content "a<image>b<image>c" with
				// images [p, q, r], the rows are: title, a, p with b, q with c.
				for (int i = 0; i < contentArray.length; i++) {
					SubjectInfo subjectInfo = new SubjectInfo();
					subjectInfo.setId(baseItem.getId());
					subjectInfo.setSubjectId(baseItem.getSubjectId());
					// When there are more markers than images, the later parts become text-only
					// rows.
					if (i > 0 && baseImages != null && i <= baseImages.size()) {
						List imageUrls = new ArrayList();
						imageUrls.add((ImageInfo) baseImages.get(i - 1));
						subjectInfo.setImageUrls(imageUrls);
					}
					subjectInfo.setContent(contentArray[i]);
					items.add(subjectInfo);
				}

			}
			// Images that no marker used are added as image-only rows. In the example above there
			// are 3 parts, so images from index 2 on (here r) are added. With no marker the start
			// is max(1, 0) = 1, because image 0 already went to the single text row.
			if (baseImages != null && baseImages.size() > 1) {
				if (baseImages.size() > contentArray.length - 1) {
					List imageUrls = baseImages.subList(Math.max(1, contentArray.length
							- 1), baseImages.size());
					items.addAll(createImageItems(baseItem, imageUrls));
				}
			}
		}

		return items;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.subject_detail, null);

		return root;
	}

	@Override
	public void onResult(int code, String error, Object result) {
		onResultList(code, error, (List) result);
	}

	public void onResultList(int code, String error, List subjects) {
		// The progress bar is hidden whatever the outcome; a failed or empty result leaves the
		// current rows in place.
		progressBar.setVisibility(View.GONE);
		if (code == 0 && subjects != null && subjects.size() > 0) {
			subjectAdapter.setItems(buildItemList(subjects));
			subjectAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		progressBar = (ProgressBar) view.findViewById(R.id.item_progress);
		listView = (ListView) view.findViewById(R.id.item_list);
		listView.setFadingEdgeLength(0);
		startMarker = view.findViewById(R.id.start_marker);
		endMarker = view.findViewById(R.id.end_marker);
		view.findViewById(R.id.btn_fav).setOnClickListener(this);
		view.findViewById(R.id.btn_next).setOnClickListener(this);
		View header = LayoutInflater.from(getActivity()).inflate(
				R.layout.subject_item_header, null);
		headerTitle = (TextView) header.findViewById(R.id.tvw_date);
		headerSubtitle = (TextView) header.findViewById(R.id.tvwTitle);
		// The header is added before setAdapter and cannot be selected, so adapter positions are
		// offset by one in the ListView.
		listView.addHeaderView(header, null, false);
		subjectAdapter = new SubjectAdapter(getActivity());
		// The toggle listener holds this fragment and reads currentPage when a tap comes.
		subjectAdapter.setFavoriteListener(new FavoriteToggleListener(this));
		listView.setAdapter(subjectAdapter);
	}

	public void setSubject(SubjectSummary subject) {
		// An identity check skips the same summary object, so repeated page selection does not
		// reload it; null is ignored. A summary with id 0 is stored but gets no header and no
		// load.
		if (subject != currentPage && subject != null) {
			currentPage = subject;
			if (currentPage.getId() != 0L) {
				bindHeader();
				// The load goes through the base fragment's handler after 350 ms rather than
				// running at once.
				handler.postDelayed(new LoadDetailRunnable(this), 350L);
			}
		}
	}

	public void setNextListener(OnNextListener nextListener) {
		this.nextListener = nextListener;
	}

	@Override
	public void onClick(View v) {
		// btn_fav opens SubjectListActivity; btn_next does nothing until the pager has set
		// nextListener.
		if (v.getId() == R.id.btn_fav) {
			Intent intent = new Intent(getActivity(), SubjectListActivity.class);
			getActivity().startActivity(intent);
		} else if (v.getId() == R.id.btn_next) {
			if (nextListener != null) {
				nextListener.onNext();
			}
		}
	}

}

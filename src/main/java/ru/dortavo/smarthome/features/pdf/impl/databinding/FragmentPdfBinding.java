/*
 * Holds typed references to the four child views of the fragment_pdf layout under its FrameLayout
 * root: an error screen, a PDF viewer, a progress bar and a navigation bar. inflate creates the
 * layout and hands it to bind. bind looks up each view by id and fails with a message naming the
 * first id it cannot find.
 */
package ru.dortavo.smarthome.features.pdf.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.features.pdf.impl.R;

public final class FragmentPdfBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final EmptyScreen error;

  public final PDFView pdfViewer;

  public final ProgressBar progress;

  public final NavBar tlb;

  private FragmentPdfBinding(FrameLayout rootView, EmptyScreen error,
      PDFView pdfViewer, ProgressBar progress, NavBar tlb) {
    this.rootView = rootView;
    this.error = error;
    this.pdfViewer = pdfViewer;
    this.progress = progress;
    this.tlb = tlb;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPdfBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by addView below, so bind receives the
    // inflated root rather than the parent. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPdfBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the missing view's id. For
    // example, if error and pdfViewer are found but progress is not, the exception names the
    // resource name of R.id.progress.
    missingId: {
      id = R.id.error;
      EmptyScreen error = (EmptyScreen) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.pdfViewer;
      PDFView pdfViewer = (PDFView) ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tlb;
      NavBar tlb = (NavBar) ViewBindings.findChildViewById(rootView, id);
      if (tlb == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new FragmentPdfBinding((FrameLayout) rootView, error, pdfViewer, progress, tlb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares one callback that receives a SearchView to set up.
 */
package com.ixlevio.dashboard;

import androidx.appcompat.widget.SearchView;

public interface SearchInitializer {
  void initSearch(SearchView search);
}

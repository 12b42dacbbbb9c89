package com.ixlevio.dashboard.tabs.model;

public class TabPlaceholder {
}

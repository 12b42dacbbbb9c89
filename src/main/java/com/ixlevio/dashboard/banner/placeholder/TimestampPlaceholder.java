package com.ixlevio.dashboard.banner.placeholder;

public class TimestampPlaceholder {
}

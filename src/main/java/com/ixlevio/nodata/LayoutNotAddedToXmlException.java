package com.ixlevio.nodata;

public class LayoutNotAddedToXmlException extends RuntimeException {
    public LayoutNotAddedToXmlException() {
        super("no_data_layout is not in the layout");
    }
}

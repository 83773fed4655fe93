package app.inject.uploader

/** The uploader screen's module: it gives the pager adapter (see UploaderFragmentManagerFactory). */
class UploaderModule

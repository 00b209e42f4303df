// Stand-in for the Google Play services class CreateFileActivityOptions, used because the real library is not served here.
package com.google.android.gms.drive;

public final class CreateFileActivityOptions {
    private final DriveContents contents;
    private final MetadataChangeSet metadata;

    private CreateFileActivityOptions(DriveContents contents, MetadataChangeSet metadata) {
        this.contents = contents;
        this.metadata = metadata;
    }

    DriveContents getInitialDriveContents() {
        return contents;
    }

    MetadataChangeSet getInitialMetadata() {
        return metadata;
    }

    public static final class Builder {
        private DriveContents contents;
        private MetadataChangeSet metadata;

        public Builder setInitialDriveContents(DriveContents contents) {
            this.contents = contents;
            return this;
        }

        public Builder setInitialMetadata(MetadataChangeSet metadata) {
            this.metadata = metadata;
            return this;
        }

        public CreateFileActivityOptions build() {
            return new CreateFileActivityOptions(contents, metadata);
        }
    }
}

// Stand-in for a datatransport uploader task: only the members this app calls.
package app.upload;

public class UploadTask {
    public Object eventStore;
}

// Stand-in for Firebase Analytics' internal upload manager: only the members this app calls.
package analytics;

public class UploadManager {
    public Object viewModel;
    public UploadManager service;

    public void checkWorkerState() {}

    public void upload() {}
}

/*
 * Binds the shared history list to rows inflated from item_history. A row tap passes its address
 * with navigation id 0 to the hosting context's onNavigate. Delete removes the address from the
 * repository first, then from the list, then notifies the removed row and asks MainActivity to
 * refresh what is visible. context must be both a MainNavigationCallback and a MainActivity, as
 * both casts happen on click.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenretia.allvideodownloader.R;
import com.zenretia.allvideodownloader.activity.MainActivity;

import java.util.ArrayList;

import callback.MainNavigationCallback;
import history.HistoryRepository;

/**
 * One row per visited address: a tap opens it, the delete button removes it.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    public final Context context;
    public final ArrayList<String> history;
    public final HistoryRepository repository;

    public HistoryAdapter(Context context, ArrayList<String> history, HistoryRepository repository) {
        this.context = context;
        this.history = history;
        this.repository = repository;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String url = history.get(position);
        holder.url.setText(url);
        // The listeners capture url, not position, so they stay correct after earlier rows are
        // deleted.
        holder.itemView.setOnClickListener(v -> ((MainNavigationCallback) context).onNavigate(0, url));
        holder.delete.setOnClickListener(v -> {
            repository.delete(url);
            // The index is looked up at click time because deletes shift positions. url must still
            // be in history, since indexOf returns -1 otherwise and remove(-1) throws.
            int index = history.indexOf(url);
            history.remove(index);
            notifyItemRemoved(index);
            ((MainActivity) context).updateHistoryVisibility();
        });
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView url;
        public final View delete;

        public Holder(View itemView) {
            super(itemView);
            url = itemView.findViewById(R.id.history_url);
            delete = itemView.findViewById(R.id.history_delete);
        }
    }
}

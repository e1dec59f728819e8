package codec.bytes.text;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
	public static final String tag;
	public static boolean adHolder;

	static {
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		tag = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
		String dataPath = tag + StringDecoder.decode(new byte[] {}, new byte[] {});
		adHolder = false;
	}
}

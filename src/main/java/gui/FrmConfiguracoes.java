/*
 * Shows a settings dialog for a single configuration record and writes the user's edits back into
 * that same record object. The constructor loads the record with id 1 and two camera records
 * through the facades, then builds every control already filled in from the loaded values. Most
 * controls are made by lazy getters that create the component on the first call and return the
 * cached one after that. The layout code calls these getters several times, and the caching is
 * what keeps each control to a single instance. The Save and Exit buttons both send their events
 * to one CtrlFrmConfiguracao, and the public getConfiguracao copies the current control values
 * back into the record.
 */
package gui;

import control.CtrlFrmConfiguracao;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import model.facade.CameraFacade;
import model.facade.ConfiguracaoFacade;
import model.pojo.Camera;
import model.pojo.Configuracao;

public class FrmConfiguracoes extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;

	private JPanel mainContainer = null;
	private JPanel pnBottom = null;
	private JPanel pnCenter = null;
	private JTabbedPane tpConfiguracoes = null;
	private JPanel pnCamposObrigatorios = null;
	private JCheckBox chkCpfCnpj = null;
	private JCheckBox chkEndereco = null;
	private JCheckBox chkTelefone = null;
	private JCheckBox chkEmail = null;
	private JButton btSalvar = null;
	private JButton btSair = null;

	/**
	 * Created during field initialization with a reference to this dialog, before the constructor
	 * body has loaded any data. Used as the single action listener for both buttons.
	 */
	private CtrlFrmConfiguracao control = new CtrlFrmConfiguracao(this);

	/**
	 * Filled in the constructor in step with classes, so index i of each list pairs a database
	 * name with its driver class name, for example index 0 pairs derby with the embedded driver.
	 */
	private ArrayList<String> sgbd = new ArrayList<String>();
	private ArrayList<String> classes = new ArrayList<String>();
	/**
	 * The one record shared by the whole dialog. The getters read it once when they build each
	 * control, and getConfiguracao overwrites its fields from the controls.
	 */
	private Configuracao configuracao = new Configuracao();
	/**
	 * The two cameras differ only by the localizacao set in the constructor before they are
	 * restored.
	 */
	private Camera cameraFrontal = new Camera();
	private Camera cameraTraseira = new Camera();
	private JCheckBox chkTaraManual = null;
	/**
	 * Unlike the lazily built controls, this field and the pesagem fields built inline
	 * (rbComunicacaoEthernet, tfIpBalanca01, cbDisplayExterno) are assigned only inside
	 * getPnCamposObrigatorios. They stay null until that method has run.
	 */
	private JCheckBox chkPesagemManual;
	private JComboBox cbBalanca01;
	private JComboBox cbBalanca02;
	private JLabel lblPortaComBalanca01;
	private JLabel lblPortaComBalanca02;
	private JTextField tfIpBalanca01;
	private JLabel lblIpBalanca01;
	private JLabel lblIpBalanca02;
	private JTextField tfIpBalanca02;
	private JLabel lblPortaBalanca01;
	private JTextField tfPortaBalanca01;
	private JLabel lblPortaBalanca02;
	private JTextField tfPortaBalanca02;
	private JComboBox cbDisplayExterno;
	private JRadioButton rbComunicacaoEthernet;
	private JLabel lblIpDisplayExterno;
	private JTextField tfIpDisplayExterno;
	private JLabel lblPortaDisplayExterno;
	private JTextField tfPortaDisplayExterno;

	/**
	 * The order matters. Keys are set first, then the records are restored, and only then are
	 * components built, because every component getter reads the restored configuracao.
	 */
	public FrmConfiguracoes(Frame owner) {
		super(owner);

		sgbd.add("derby");
		sgbd.add("mysql");
		sgbd.add("postgresql");

		classes.add("org.apache.derby.jdbc.EmbeddedDriver");
		classes.add("com.mysql.jdbc.Driver");
		classes.add("org.postgresql.Driver");

		// Sets the key before the restore call, so the dialog always works on the configuration
		// with id 1.
		configuracao.setId(1L);

		// The localizacao codes F and T are what tell the two otherwise empty Camera objects apart
		// when they are restored.
		cameraFrontal.setLocalizacao("F");
		cameraTraseira.setLocalizacao("T");

		// The return values are not assigned. Everything that follows reads these same three
		// objects, which were passed in to be filled.
		ConfiguracaoFacade.restore(configuracao);
		CameraFacade.restore(cameraFrontal);
		CameraFacade.restore(cameraTraseira);

		initialize();
	}

	private void initialize() {
		// The 545 by 476 size leaves room for the 371-pixel-high tabbed pane placed at y 5 plus
		// the 60-pixel button strip at the bottom. Resizing is disabled because the centre panel
		// uses absolute bounds.
		setSize(545, 476);
		setResizable(false);
		setCenterDesktop();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Configurações");
		// Installing the content pane starts the whole lazy build chain: container, then button
		// strip and tabs, then the panels and controls.
		this.setContentPane(getMainContainer());
	}

	/**
	 * BorderLayout puts the button strip at the bottom and gives the tabbed pane all the remaining
	 * space.
	 */
	private JPanel getMainContainer() {
		if (mainContainer == null) {
			mainContainer = new JPanel();
			mainContainer.setLayout(new BorderLayout());
			mainContainer.add(getPnBottom(), BorderLayout.SOUTH);
			mainContainer.add(getPnCenter(), BorderLayout.CENTER);
		}
		return mainContainer;
	}

	/**
	 * A 1 by 2 GridLayout splits the strip's width evenly between Save and Exit. The preferred
	 * width of 0 is harmless because BorderLayout.SOUTH uses only the preferred height of 60.
	 */
	private JPanel getPnBottom() {
		if (pnBottom == null) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			gridLayout.setColumns(2);
			pnBottom = new JPanel();
			pnBottom.setLayout(gridLayout);
			pnBottom.setPreferredSize(new Dimension(0, 60));
			pnBottom.add(getBtSalvar(), null);
			pnBottom.add(getBtSair(), null);
		}
		return pnBottom;
	}

	private JPanel getPnCenter() {
		if (pnCenter == null) {
			pnCenter = new JPanel();
			// A null layout means the tabbed pane is shown only because of the explicit bounds set
			// in getTpConfiguracoes.
			pnCenter.setLayout(null);
			pnCenter.add(getTpConfiguracoes(), null);
		}
		return pnCenter;
	}

	private JTabbedPane getTpConfiguracoes() {
		if (tpConfiguracoes == null) {
			tpConfiguracoes = new JTabbedPane();
			// These bounds fit inside the dialog's content area: 5 + 534 = 539 across and 5 + 371
			// = 376 down, above the 60-pixel strip.
			tpConfiguracoes.setBounds(new Rectangle(5, 5, 534, 371));
			tpConfiguracoes.addTab("Configurações do Sistema", null, getPnCamposObrigatorios(), null);
		}
		return tpConfiguracoes;
	}

	/**
	 * Builds the only tab. It holds two bordered panels at absolute positions, General from x 10
	 * to 255 and Weighing from x 259 to 520. Each panel arranges its own controls with a
	 * GroupLayout.
	 */
	private JPanel getPnCamposObrigatorios() {
		if (pnCamposObrigatorios == null) {
			pnCamposObrigatorios = new JPanel();
			pnCamposObrigatorios.setLayout(null);

			JPanel pnConfiguracoesGerais = new JPanel();
			pnConfiguracoesGerais.setBorder(new TitledBorder(null, "Configurações Gerais", TitledBorder.LEADING, TitledBorder.TOP, null, null));
			pnConfiguracoesGerais.setBounds(10, 11, 245, 321);
			pnCamposObrigatorios.add(pnConfiguracoesGerais);
			
			chkPesagemManual = new JCheckBox("Permitir Pesagem Manual");
			// Hidden, but it still takes part in the layout and in getConfiguracao, so its stored
			// value is kept when the record is saved.
			chkPesagemManual.setVisible(false);
			// Any nonzero stored value shows as checked, and getConfiguracao writes it back as 1.
			// For example, a stored 2 becomes 1 after a save.
			chkPesagemManual.setSelected(configuracao.getPesagemManual() != 0);
			GroupLayout gl_pnConfiguracoesGerais = new GroupLayout(pnConfiguracoesGerais);
			// One leading-aligned column of checkboxes with container gaps on both sides. The
			// trailing gap can stretch, so the column stays on the left.
			gl_pnConfiguracoesGerais.setHorizontalGroup(
				gl_pnConfiguracoesGerais.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_pnConfiguracoesGerais.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_pnConfiguracoesGerais.createParallelGroup(Alignment.LEADING)
							.addComponent(getChkCpfCnpj(), GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
							.addComponent(getChkEndereco(), GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
							.addComponent(getChkEmail(), GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
							.addComponent(getChkTelefone(), GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
							.addComponent(getChkTaraManual(), GroupLayout.PREFERRED_SIZE, 229, GroupLayout.PREFERRED_SIZE)
							.addComponent(chkPesagemManual, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
			// The checkboxes are stacked with related gaps between them and a bottom gap of at
			// least 65 pixels that grows to fill the panel. GroupLayout honours visibility by
			// default, so the hidden Telefone and Pesagem boxes get no size.
			gl_pnConfiguracoesGerais.setVerticalGroup(
				gl_pnConfiguracoesGerais.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_pnConfiguracoesGerais.createSequentialGroup()
						.addContainerGap()
						.addComponent(getChkCpfCnpj(), GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getChkEndereco(), GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getChkEmail(), GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getChkTelefone(), GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getChkTaraManual(), GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(chkPesagemManual, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(65, Short.MAX_VALUE))
			);
			// Linking horizontal sizes makes the checkboxes share one width, the largest preferred
			// width among them. That is 229, the preferred width given to Tara Manual.
			gl_pnConfiguracoesGerais.linkSize(SwingConstants.HORIZONTAL, new Component[] {chkPesagemManual, getChkCpfCnpj(), getChkEndereco(), getChkEmail(), getChkTaraManual(), getChkTelefone()});
			pnConfiguracoesGerais.setLayout(gl_pnConfiguracoesGerais);

			JPanel pnConfiguracoesPesagem = new JPanel();
			pnConfiguracoesPesagem.setBorder(new TitledBorder(null, "Configurações de Pesagem", TitledBorder.LEADING, TitledBorder.TOP, null, null));
			pnConfiguracoesPesagem.setBounds(259, 11, 261, 321);
			pnCamposObrigatorios.add(pnConfiguracoesPesagem);
			
			// Checked only when the stored value is exactly 1, unlike the checkboxes, which use !=
			// 0. A stored 2 shows unchecked and is saved back as 0.
			rbComunicacaoEthernet = new JRadioButton("Utilizar Comunicação Ethernet");
			if(configuracao.getComunicacaoEthernet() == 1){
				rbComunicacaoEthernet.setSelected(true);
			} else {
				rbComunicacaoEthernet.setSelected(false);
			}
			
			tfIpBalanca01 = new JTextField();
			tfIpBalanca01.setHorizontalAlignment(SwingConstants.CENTER);
			tfIpBalanca01.setColumns(10);
			// Built inline rather than by a getter, so the horizontal and vertical groups below
			// refer to the field directly.
			tfIpBalanca01.setText(configuracao.getIpBalanca01());
			
			cbDisplayExterno = new JComboBox();
			// The same fixed COM1 to COM20 list is used for both scale combos.
			cbDisplayExterno.setModel(new DefaultComboBoxModel(new String[] {"COM1", "COM2", "COM3", "COM4", "COM5", "COM6", "COM7", "COM8", "COM9", "COM10", "COM11", "COM12", "COM13", "COM14", "COM15", "COM16", "COM17", "COM18", "COM19", "COM20"}));
			// JComboBox ignores a non-null item that is not in its list, so a stored port outside
			// COM1 to COM20 leaves the initial first item, COM1, selected. Saving then writes
			// COM1.
			cbDisplayExterno.setSelectedItem(configuracao.getPortaComDisplayExterno());
			JLabel lblPortaComDisplay = new JLabel("Porta Com Display Externo:");
			GroupLayout gl_pnConfiguracoesPesagem = new GroupLayout(pnConfiguracoesPesagem);
			// Paired rows use two 111-pixel columns with a gap of about 7. Full-width rows use
			// 229, which matches 111 + 7 + 111, so the paired fields line up with the single wide
			// fields.
			gl_pnConfiguracoesPesagem.setHorizontalGroup(
				gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_pnConfiguracoesPesagem.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.LEADING)
							.addComponent(getLblIpDisplayExterno(), GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
							.addGroup(Alignment.TRAILING, gl_pnConfiguracoesPesagem.createSequentialGroup()
								.addGroup(gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.TRAILING, false)
									.addComponent(getLblPortaComBalanca01(), Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(getCbBalanca01(), Alignment.LEADING, 0, 111, Short.MAX_VALUE))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.LEADING)
									.addComponent(getCbBalanca02(), 0, 112, Short.MAX_VALUE)
									.addComponent(getLblPortaComBalanca02(), GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)))
							.addComponent(lblPortaComDisplay, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
							.addComponent(rbComunicacaoEthernet, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
							.addGroup(Alignment.TRAILING, gl_pnConfiguracoesPesagem.createSequentialGroup()
								.addGroup(gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.LEADING)
									.addComponent(getLblIpBalanca01(), GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
									.addComponent(tfIpBalanca01, 111, 111, 111))
								.addGap(7)
								.addGroup(gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.LEADING)
									.addComponent(getLblIpBalanca02(), GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
									.addComponent(getTfIpBalanca02(), GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)))
							.addGroup(Alignment.TRAILING, gl_pnConfiguracoesPesagem.createSequentialGroup()
								.addGroup(gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.LEADING)
									.addComponent(getLblPortaBalanca01(), GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
									.addComponent(getTfPortaBalanca01(), GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(ComponentPlacement.RELATED, 7, Short.MAX_VALUE)
								.addGroup(gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.LEADING)
									.addComponent(getLblPortaBalanca02(), GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
									.addComponent(getTfPortaBalanca02(), GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)))
							.addComponent(cbDisplayExterno, Alignment.TRAILING, 0, 229, Short.MAX_VALUE)
							.addComponent(getTfIpDisplayExterno(), GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
							.addComponent(getLblPortaDisplayExterno())
							.addComponent(getTfPortaDisplayExterno(), GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
						.addContainerGap())
			);
			// The vertical order is: COM labels, COM combos, display COM, the Ethernet option, IP
			// pair, port pair, display IP, display port. The flexible gap before the last field
			// absorbs any spare height.
			gl_pnConfiguracoesPesagem.setVerticalGroup(
				gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_pnConfiguracoesPesagem.createSequentialGroup()
						.addGroup(gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.BASELINE)
							.addComponent(getLblPortaComBalanca01())
							.addComponent(getLblPortaComBalanca02()))
						.addGap(9)
						.addGroup(gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.BASELINE)
							.addComponent(getCbBalanca01(), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(getCbBalanca02(), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(lblPortaComDisplay)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(cbDisplayExterno, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(rbComunicacaoEthernet)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.TRAILING)
							.addGroup(gl_pnConfiguracoesPesagem.createSequentialGroup()
								.addComponent(getLblIpBalanca01())
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(tfIpBalanca01, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addGroup(gl_pnConfiguracoesPesagem.createSequentialGroup()
								.addComponent(getLblIpBalanca02())
								.addGap(6)
								.addComponent(getTfIpBalanca02(), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(gl_pnConfiguracoesPesagem.createParallelGroup(Alignment.LEADING)
							.addGroup(gl_pnConfiguracoesPesagem.createSequentialGroup()
								.addComponent(getLblPortaBalanca01())
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(getTfPortaBalanca01(), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addGroup(gl_pnConfiguracoesPesagem.createSequentialGroup()
								.addComponent(getLblPortaBalanca02())
								.addGap(6)
								.addComponent(getTfPortaBalanca02(), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getLblIpDisplayExterno())
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getTfIpDisplayExterno(), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getLblPortaDisplayExterno())
						.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(getTfPortaDisplayExterno(), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			);
			pnConfiguracoesPesagem.setLayout(gl_pnConfiguracoesPesagem);
		}
		return pnCamposObrigatorios;
	}

	private JCheckBox getChkCpfCnpj() {
		if (chkCpfCnpj == null) {
			chkCpfCnpj = new JCheckBox();
			chkCpfCnpj.setText("CPF / CNPJ / RG");
			// Stored integer flag mapped to a checkbox: zero is unchecked and anything else is
			// checked.
			chkCpfCnpj.setSelected(configuracao.getCpf_cnpj() != 0);
		}
		return chkCpfCnpj;
	}

	private JCheckBox getChkEndereco() {
		if (chkEndereco == null) {
			chkEndereco = new JCheckBox();
			chkEndereco.setText("Endereço");
			chkEndereco.setSelected(configuracao.getEndereco() != 0);
		}
		return chkEndereco;
	}

	private JCheckBox getChkTelefone() {
		if (chkTelefone == null) {
			chkTelefone = new JCheckBox();
			chkTelefone.setText("Telefone");
			chkTelefone.setSelected(configuracao.getTelefone() != 0);
			// Hidden, but its value is still read and saved, so an existing Telefone flag survives
			// a save.
			chkTelefone.setVisible(false);
		}
		return chkTelefone;
	}

	private JCheckBox getChkEmail() {
		if (chkEmail == null) {
			chkEmail = new JCheckBox();
			chkEmail.setText("Email");
			chkEmail.setSelected(configuracao.getEmail() != 0);
		}
		return chkEmail;
	}

	private JButton getBtSalvar() {
		if (btSalvar == null) {
			btSalvar = new JButton();
			btSalvar.setText("Salvar");
			btSalvar.setName("btSalvar");
			// The icon is looked up on the classpath the first time the button is built, so the
			// image must be present under /images.
			btSalvar.setIcon(new ImageIcon(getClass().getResource("/images/btSalvar.png")));
			// Both buttons share the single control listener. Each has its own component name, set
			// just above.
			btSalvar.addActionListener(control);
		}
		return btSalvar;
	}

	private JButton getBtSair() {
		if (btSair == null) {
			btSair = new JButton();
			btSair.setText("Sair");
			btSair.setName("btSair");
			btSair.setIcon(new ImageIcon(getClass().getResource("/images/btSair.png")));
			btSair.addActionListener(control);
		}
		return btSair;
	}

	/**
	 * Copies every control back into the shared configuracao and returns that same object, not a
	 * copy. Checkboxes and the radio become 1 or 0, texts are stored as typed, and combo
	 * selections are stored as their strings. It depends on getPnCamposObrigatorios having run,
	 * which the constructor guarantees through initialize.
	 */
	public Configuracao getConfiguracao() {

		// The fields are assigned one after another. If a later step throws, the earlier fields
		// have already been overwritten in configuracao.
		configuracao.setCpf_cnpj((chkCpfCnpj.isSelected() ? 1 : 0));
		configuracao.setEndereco((chkEndereco.isSelected() ? 1 : 0));
		configuracao.setTelefone((chkTelefone.isSelected() ? 1 : 0));
		configuracao.setEmail((chkEmail.isSelected() ? 1 : 0));
		configuracao.setTaraManual((chkTaraManual.isSelected() ? 1 : 0));
		configuracao.setPesagemManual((chkPesagemManual.isSelected() ? 1 : 0));
		configuracao.setIpBalanca01(tfIpBalanca01.getText());
		configuracao.setIpBalanca02(tfIpBalanca02.getText());
		// Integer.parseInt throws NumberFormatException on empty or non-numeric text, such as an
		// empty field or 80a. By then the flags and both IPs above are already updated.
		configuracao.setPortaBalanca01(Integer.parseInt(tfPortaBalanca01.getText()));
		configuracao.setPortaBalanca02(Integer.parseInt(tfPortaBalanca02.getText()));
		// The combos start with COM1 selected, so after a normal build getSelectedItem has a value
		// to convert.
		configuracao.setPortaComBalanca01(cbBalanca01.getSelectedItem().toString());
		configuracao.setPortaComBalanca02(cbBalanca02.getSelectedItem().toString());
		configuracao.setPortaComDisplayExterno(cbDisplayExterno.getSelectedItem().toString());
		// Saved as 1 only when selected, matching the == 1 test used when the radio was built.
		configuracao.setComunicacaoEthernet((rbComunicacaoEthernet.isSelected() ? 1 : 0));
		configuracao.setIpDisplayExterno(tfIpDisplayExterno.getText());
		// Last assignment, so bad text here fails after every other field has already been copied.
		configuracao.setPortaDisplayExterno(Integer.parseInt(tfPortaDisplayExterno.getText()));

		return configuracao;
	}
	private JCheckBox getChkTaraManual() {
		if (chkTaraManual == null) {
			chkTaraManual = new JCheckBox();
			chkTaraManual.setText("Tara Manual");
			// Same mapping as the other flags: nonzero shows as checked and is saved back as 1.
			chkTaraManual.setSelected(configuracao.getTaraManual() != 0);
		}
		return chkTaraManual;
	}
	/**
	 * Serial port choice for scale 1. The same rule applies as for the display combo: a stored
	 * value not in the list leaves COM1 selected.
	 */
	private JComboBox getCbBalanca01() {
		if (cbBalanca01 == null) {
			cbBalanca01 = new JComboBox();
			cbBalanca01.setModel(new DefaultComboBoxModel(new String[] {"COM1", "COM2", "COM3", "COM4", "COM5", "COM6", "COM7", "COM8", "COM9", "COM10", "COM11", "COM12", "COM13", "COM14", "COM15", "COM16", "COM17", "COM18", "COM19", "COM20"}));
			cbBalanca01.setSelectedItem(configuracao.getPortaComBalanca01());
		}
		return cbBalanca01;
	}
	/**
	 * The same list and selection rule as for scale 1, but reading and writing the second scale's
	 * port.
	 */
	private JComboBox getCbBalanca02() {
		if (cbBalanca02 == null) {
			cbBalanca02 = new JComboBox();
			cbBalanca02.setModel(new DefaultComboBoxModel(new String[] {"COM1", "COM2", "COM3", "COM4", "COM5", "COM6", "COM7", "COM8", "COM9", "COM10", "COM11", "COM12", "COM13", "COM14", "COM15", "COM16", "COM17", "COM18", "COM19", "COM20"}));
			cbBalanca02.setSelectedItem(configuracao.getPortaComBalanca02());
		}
		return cbBalanca02;
	}
	/**
	 * The label above the scale 1 COM combo. Its text is the same as lblPortaBalanca01, which
	 * labels the network port field further down.
	 */
	private JLabel getLblPortaComBalanca01() {
		if (lblPortaComBalanca01 == null) {
			lblPortaComBalanca01 = new JLabel("Porta Balança 01:");
		}
		return lblPortaComBalanca01;
	}
	private JLabel getLblPortaComBalanca02() {
		if (lblPortaComBalanca02 == null) {
			lblPortaComBalanca02 = new JLabel("Porta Balança 02:");
		}
		return lblPortaComBalanca02;
	}
	private JLabel getLblIpBalanca01() {
		if (lblIpBalanca01 == null) {
			lblIpBalanca01 = new JLabel("IP Balança 01:");
		}
		return lblIpBalanca01;
	}
	private JLabel getLblIpBalanca02() {
		if (lblIpBalanca02 == null) {
			lblIpBalanca02 = new JLabel("IP Balança 02:");
		}
		return lblIpBalanca02;
	}
	/**
	 * Built lazily, unlike tfIpBalanca01, which is created inline, but both are filled from the
	 * stored IP text as it is.
	 */
	private JTextField getTfIpBalanca02() {
		if (tfIpBalanca02 == null) {
			tfIpBalanca02 = new JTextField();
			tfIpBalanca02.setHorizontalAlignment(SwingConstants.CENTER);
			tfIpBalanca02.setColumns(10);
			// The stored IP is shown unchanged. Any text typed here is saved by getConfiguracao
			// without checking.
			tfIpBalanca02.setText(configuracao.getIpBalanca02());
		}
		return tfIpBalanca02;
	}
	private JLabel getLblPortaBalanca01() {
		if (lblPortaBalanca01 == null) {
			lblPortaBalanca01 = new JLabel("Porta Balança 01:");
		}
		return lblPortaBalanca01;
	}
	/**
	 * Shows the numeric port as text, for example 4001 as "4001". getConfiguracao parses it back,
	 * so only integer text survives a save.
	 */
	private JTextField getTfPortaBalanca01() {
		if (tfPortaBalanca01 == null) {
			tfPortaBalanca01 = new JTextField();
			tfPortaBalanca01.setHorizontalAlignment(SwingConstants.CENTER);
			tfPortaBalanca01.setColumns(10);
			tfPortaBalanca01.setText(String.valueOf(configuracao.getPortaBalanca01()));
		}
		return tfPortaBalanca01;
	}
	private JLabel getLblPortaBalanca02() {
		if (lblPortaBalanca02 == null) {
			lblPortaBalanca02 = new JLabel("Porta Balança 02:");
		}
		return lblPortaBalanca02;
	}
	/**
	 * The same round trip as the scale 1 port: int to text here, and text to int through parseInt
	 * when saving.
	 */
	private JTextField getTfPortaBalanca02() {
		if (tfPortaBalanca02 == null) {
			tfPortaBalanca02 = new JTextField();
			tfPortaBalanca02.setHorizontalAlignment(SwingConstants.CENTER);
			tfPortaBalanca02.setColumns(10);
			tfPortaBalanca02.setText(String.valueOf(configuracao.getPortaBalanca02()));
		}
		return tfPortaBalanca02;
	}
	private JLabel getLblIpDisplayExterno() {
		if (lblIpDisplayExterno == null) {
			lblIpDisplayExterno = new JLabel("IP Display Externo:");
		}
		return lblIpDisplayExterno;
	}
	/**
	 * The display's network address goes through the same text round trip as the scale IPs, with
	 * no format check.
	 */
	private JTextField getTfIpDisplayExterno() {
		if (tfIpDisplayExterno == null) {
			tfIpDisplayExterno = new JTextField();
			tfIpDisplayExterno.setHorizontalAlignment(SwingConstants.CENTER);
			tfIpDisplayExterno.setColumns(10);
			tfIpDisplayExterno.setText(configuracao.getIpDisplayExterno());
		}
		return tfIpDisplayExterno;
	}
	private JLabel getLblPortaDisplayExterno() {
		if (lblPortaDisplayExterno == null) {
			lblPortaDisplayExterno = new JLabel("Porta Display Externo:");
		}
		return lblPortaDisplayExterno;
	}
	/**
	 * The display's network port, shown as text and parsed back to an int as the last step of
	 * getConfiguracao.
	 */
	private JTextField getTfPortaDisplayExterno() {
		if (tfPortaDisplayExterno == null) {
			tfPortaDisplayExterno = new JTextField();
			tfPortaDisplayExterno.setHorizontalAlignment(SwingConstants.CENTER);
			tfPortaDisplayExterno.setColumns(10);
			tfPortaDisplayExterno.setText(String.valueOf(configuracao.getPortaDisplayExterno()));
		}
		return tfPortaDisplayExterno;
	}
}

/*
 * Runs the dialog that records a vehicle's entry weighing. Lookup lists are read from the facades
 * when the object is built, and each list fills a combo box in the same order, so a combo's
 * selected index is also the index into its list. A weight panel is built from the selected scale
 * type and vehicle type. A serial reader fills the live weight field, and each "Ler Peso" press
 * copies that value into the next row, tracked by posLeitura, and adds it to pesoEntrada. Iniciar
 * Pesagem must run before Salvar, which builds a Pesagem from the combos and fields, stores it,
 * closes the port, prints a report and disposes the dialog.
 */
package gui;

import Utils.AutoCompletion;
import Utils.Utils;

import canvas.CanvasVeiculo;

import comm.Relogio;
import comm.SerialCommLeitura;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.text.AbstractDocument;
import javax.swing.text.DocumentFilter;

import model.facade.BalancaFacade;
import model.facade.ClienteFacade;
import model.facade.ConfiguracaoFacade;
import model.facade.EmpresaFacade;
import model.facade.MotoristaFacade;
import model.facade.PesagemFacade;
import model.facade.ProdutoFacade;
import model.facade.TipoVeiculoFacade;
import model.facade.TransportadoraFacade;
import model.facade.VeiculoFacade;
import model.pojo.Balanca;
import model.pojo.Camera;
import model.pojo.Cliente;
import model.pojo.Configuracao;
import model.pojo.Conjunto;
import model.pojo.Empresa;
import model.pojo.Motorista;
import model.pojo.Pesagem;
import model.pojo.Produto;
import model.pojo.TipoVeiculo;
import model.pojo.Transportadora;
import model.pojo.Veiculo;

import net.sf.jasperreports.engine.JRException;

import reports.ReportFactory;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Each component is created on the first call of its getter and cached in its field. Layout code
 * can therefore call a getter several times and still get one instance, and listeners can reach
 * the same component through the field.
 */
@SuppressWarnings({ "serial", "deprecation" })
public class FrmPesagemEntradaVeiculo extends FrmDialogPadrao {
	private static final long serialVersionUID = 1L;
	private JPanel mainContainer = null;
	private JPanel pnBottom = null;
	private JTabbedPane tpCenter = null;
	private JPanel pnOpcoes = null;
	private JPanel pnCanvas = null;
	private JLabel lbBalanca = null;
	private JComboBox cbBalanca = null;
	private JLabel lbVeiculo = null;
	private JComboBox cbVeiculo = null;
	private JLabel lbMotorista = null;
	private JComboBox cbMotorista = null;
	private JLabel lbTransportadora = null;
	private JComboBox cbTransportadora = null;
	private JComboBox cbCliente = null;
	private JLabel lbProduto = null;
	private JComboBox cbProduto = null;
	
	private JButton btCadastrarBalanca = null;
	private JButton btCadastrarMotorista = null;
	private JButton btCadastrarVeiculo = null;
	private JButton btCadastrarCliente = null;
	private JButton btCadastrarTransportadora = null;
	private JButton btCadastrarProduto = null;
	
	private JPanel pnPesos = null;
	// A single filter instance is installed on both the carreta plate field and the observations
	// field in getPnDadosPesagem.
	private DocumentFilter filter = new UppercaseDocumentFilter();
	// These lists are filled by field initializers, which run before the constructor body. Each
	// one backs a combo box by position, so any reload must replace the list before its combo is
	// refilled.
	private ArrayList<Veiculo>veiculos = VeiculoFacade.listAll();
	private ArrayList<Balanca>balancas = BalancaFacade.listAll();
	private ArrayList<Motorista>motoristas = MotoristaFacade.listAll();
	private ArrayList<Transportadora>transportadoras = TransportadoraFacade.listAll();
	private ArrayList<Cliente>clientes = ClienteFacade.listAllClientes();
	private ArrayList<Cliente>fornecedores = ClienteFacade.listAllFornecedores();
	private ArrayList<Produto>produtos = ProdutoFacade.listAll();
	private ArrayList<Configuracao>configuracoes = ConfiguracaoFacade.listAll();
	private ArrayList<Empresa>empresas = EmpresaFacade.listAll();
	// Holds the entry weighings read once at construction. Iniciar Pesagem scans it for an open
	// entry with the same plate, and nothing in this class reloads it.
	private ArrayList<Pesagem>pesagens = PesagemFacade.listEntrada();
	private CanvasVeiculo canvasVeiculo = null;
	private JLabel lbPesoEntrada = null;
	private JLabel lbPesoBalanca = null;
	private JLabel lbPesoNotaFiscal = null;
	private JLabel lbDataHora = null;
	private JLabel lbNotaFiscal = null;
	private JLabel lbObservacoes = null;
	private JLabel lbPesagem = null;
	// Index of the next weight row that Ler Peso fills. It ranges from 0 to tflPesos.size(); at
	// the top value every row is full and further reads are ignored.
	private int posLeitura = 0;
	// These four lists run in parallel and are rebuilt together by getPanelPesos. Index i in
	// tflPesos, restricoes and vlrRestricoes always refers to the same row of the weight panel.
	private ArrayList<JLabel> titulos = new ArrayList<JLabel>();
	private ArrayList<JTextField> tflPesos = new ArrayList<JTextField>();
	private ArrayList<JLabel> restricoes = new ArrayList<JLabel>();
	private ArrayList<Double> vlrRestricoes = new ArrayList<Double>();
	private JButton btSalvar = null;
	private JButton btCancelar = null;
	private JButton btNovaPesagem = null;

	// Serial reader for the selected scale. It is null until configuraPortaCom first runs, which
	// is why dispose and the manual-mode listener check it before closing.
	private SerialCommLeitura leitura;
	private String portaCom;
	private int velocidade, digitos;
	// Set to 1 by the first dispose call, so the port close in dispose runs at most once.
	private short exit = 0;
	// Running sum of the rows read so far. Ler Peso adds to it, Voltar Pesagem subtracts from it,
	// and restart, save and cancel set it back to zero.
	private Double pesoEntrada = 0.0;
	private JLabel lbCameraFrontal = null;
	private JLabel lbCameraTraseira = null;
	private Camera cameraFrontal = new Camera();
	private Camera cameraTraseira = new Camera();
	private JRadioButton rbCliente = null;
	private JRadioButton rbFornecedor = null;
	private JTextField tfPesagem = null;
	private Configuracao configuracao = null;
	private JLabel lbFiguraIlustrativa = null;
	private JLabel lbTaraManual = null;
	private JTextField tfTaraManual = null;
	private JCheckBox chkTaraManual = null;
	private JCheckBox chkTaraCadastro = null;
	private JTextField tfPlacaCarreta;
	private JTextField tfPesoBalanca;
	private JTextField tfStatusPeso;
	private JTextField tfDataHora;
	private JTextField tfPesoEntrada;
	private JButton btLerPeso = null;
	private JButton btVoltarPesagem = null;
	private JButton btReiniciarPesagem = null;
	private JScrollPane spPesos = null;
	private JTextField tfObservacoes;
	private JPanel pnLeituraPesos;
	private JPanel pnDadosPesagem;
	
	private JRadioButton rbPesagemAuto;
	private JRadioButton rbPesagemManual;

	// Records whether configuraPortaCom has opened the port. The automatic-mode radio uses it to
	// avoid reopening, and cancel and manual mode clear it.
	private boolean portaComIniciada = false;
	private JTextField tfRg;
	
	// initialize must run first because it creates the checkboxes and radio buttons through the
	// lazy getters, and the lines below change their visibility. mostrarHora needs tfDataHora,
	// which is also created during initialize.
	public FrmPesagemEntradaVeiculo(Frame owner){
		super(owner);
	    initialize();
	    mostrarHora();
	    // Only the first configuration row is used. If no row exists, get(0) throws
	    // IndexOutOfBoundsException and the dialog is never built.
	    configuracao = configuracoes.get(0);
	    // A flag value of exactly 1 shows both tara checkboxes. Any other value hides them, which
	    // leaves Salvar on the normal entry path.
	    if (configuracao.getTaraManual()==1) {
			chkTaraManual.setVisible(true);
			chkTaraCadastro.setVisible(true);
		} else {
			chkTaraManual.setVisible(false);
			chkTaraCadastro.setVisible(false);			
		}

	    // The same rule applies to the pair of weighing-mode radios: 1 shows them, and any other
	    // value hides them, leaving automatic mode selected.
	    if (configuracao.getPesagemManual()==1){
	    	rbPesagemManual.setVisible(true);
	    	rbPesagemAuto.setVisible(true);
	    } else {
	    	rbPesagemManual.setVisible(false);
	    	rbPesagemAuto.setVisible(false);
	    }
	}
	  
	// setContentPane(getMainContainer()) starts the chain of lazy getters that builds the whole
	// component tree, including the combos and the first weight panel.
	private void initialize(){
	    this.setSize(927,701);
	    this.setResizable(false);
	    this.setCenterDesktop();
	    this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	    this.setTitle("Pesagem de Entrada");
	    this.setContentPane(getMainContainer());
	    
	}
	
	// The bottom button bar is added before the tabbed centre. With BorderLayout the order only
	// affects build order, not placement.
	private JPanel getMainContainer(){
		if(mainContainer == null){
			mainContainer = new JPanel();
			mainContainer.setLayout(new BorderLayout());
			mainContainer.add(getPnBottom(), BorderLayout.SOUTH);
			mainContainer.add(getTpCenter(), BorderLayout.CENTER);
		}
		return mainContainer;
	}
	
	// canvasVeiculo is created by getCanvasVeiculo during layout, so this must only be called once
	// the dialog is built. The vehicle selection listener calls it after restoring the type.
	public void atualizaImagem(TipoVeiculo tipoVeiculo){
		canvasVeiculo.setTipoVeiculo(tipoVeiculo);
    	canvasVeiculo.repaint();
	}

	// One row of three equal cells holds, from left to right, Iniciar Pesagem, Cancelar and
	// Salvar. The fixed height of 60 keeps the bar from collapsing.
	private JPanel getPnBottom() {
		if (pnBottom == null) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			gridLayout.setColumns(3);
			pnBottom = new JPanel();
			pnBottom.setLayout(gridLayout);
			pnBottom.setPreferredSize(new Dimension(0, 60));

			pnBottom.add(getBtNovaPesagem(), null);
			pnBottom.add(getBtCancelar(), null);
			pnBottom.add(getBtSalvar(), null);
			
		}
		return pnBottom;
	}
	
	// A single tab holds the whole form. getResource returns null if the icon is missing from the
	// classpath, and ImageIcon then fails when it is constructed.
	private JTabbedPane getTpCenter(){
		if(tpCenter == null){
			tpCenter = new JTabbedPane();
			tpCenter.setFont(new Font("Tahoma", Font.BOLD, 12));
			tpCenter.addTab("Pesagem", new ImageIcon(getClass().getResource("/images/miOpcoes.png")), getPnOpcoes(), null);
		}
		return tpCenter;
	}
	
	// The data panel and the reading panel appear in both the horizontal and vertical groups, as
	// GroupLayout requires. Calling their getters twice returns the cached panels.
	private JPanel getPnOpcoes(){
		if(pnOpcoes == null){
			pnOpcoes = new JPanel();
			GroupLayout gl_pnOpcoes = new GroupLayout(pnOpcoes);
			gl_pnOpcoes.setHorizontalGroup(
				gl_pnOpcoes.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_pnOpcoes.createSequentialGroup()
						.addContainerGap()
						.addComponent(getPnDadosPesagem(), GroupLayout.PREFERRED_SIZE, 682, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(getPnLeituraPesos(), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
			gl_pnOpcoes.setVerticalGroup(
				gl_pnOpcoes.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_pnOpcoes.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_pnOpcoes.createParallelGroup(Alignment.TRAILING, false)
							.addComponent(getPnDadosPesagem(), Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(getPnLeituraPesos(), Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 557, Short.MAX_VALUE))
						.addContainerGap(33, Short.MAX_VALUE))
			);
			pnOpcoes.setLayout(gl_pnOpcoes);
		}
		return pnOpcoes;
	}

	// The thin black border frames the vehicle drawing, and BorderLayout.CENTER lets the canvas
	// fill the 76-pixel-high slot given by the data panel layout.
	private JPanel getPnCanvas(){
		if(pnCanvas == null){
			pnCanvas = new JPanel();
			pnCanvas.setBorder(new LineBorder(new Color(0, 0, 0)));
			pnCanvas.setLayout(new BorderLayout());
			pnCanvas.add(getCanvasVeiculo(), BorderLayout.CENTER);
		}
		return pnCanvas;
	}

	// The first vehicle's type is used because the vehicle combo starts with its first item
	// selected. Its type is restored through TipoVeiculoFacade before drawing. With no vehicles,
	// an empty canvas is made.
	private CanvasVeiculo getCanvasVeiculo(){
		if(canvasVeiculo == null){
			if(veiculos.size() > 0){
				TipoVeiculo tipoVeiculo = veiculos.get(0).getTipoVeiculo();
				TipoVeiculoFacade.restore(tipoVeiculo);
				canvasVeiculo = new CanvasVeiculo(tipoVeiculo);
			} else {
				canvasVeiculo = new CanvasVeiculo();
			}
		}
		return canvasVeiculo;
	}

	// Items are added before the listener is attached, so filling the combo here does not rebuild
	// the weight panel.
	private JComboBox getCbBalanca(){
		if(cbBalanca == null){
			cbBalanca = new JComboBox();
			cbBalanca.setFont(new Font("Tahoma", Font.BOLD, 12));
			for (Balanca balanca : balancas) {
				cbBalanca.addItem(balanca.getDescricao());
			}
			cbBalanca.addItemListener(new ItemListener() {
				// This listener does not filter by state change, so one selection change runs it
				// twice, once for the deselected item and once for the selected one. Both runs
				// rebuild the panel from the current selection.
				public void itemStateChanged(ItemEvent e) {
					
					TipoVeiculo tipoVeiculo = veiculos.get(cbVeiculo.getSelectedIndex()).getTipoVeiculo();
					TipoVeiculoFacade.restore(tipoVeiculo);
					// Changing the scale replaces the weight panel and clears the parallel row
					// lists. Any readings already taken are discarded from view.
					getSpPesos().setViewportView(getPanelPesos(balancas.get(cbBalanca.getSelectedIndex()), tipoVeiculo));
					
					posLeitura = 0; // Volta para a posição inicial do balão de pesos
				}
			});
		}
		return cbBalanca;
	}

	// Plates are added in list order, so veiculos.get(i) is the vehicle shown at combo index i.
	private JComboBox getCbVeiculo(){
		if(cbVeiculo == null){
			cbVeiculo = new JComboBox();
			AutoCompletion.enable(cbVeiculo);
			cbVeiculo.setFont(new Font("Tahoma", Font.BOLD, 15));
			for (Veiculo veiculo : veiculos) {
				cbVeiculo.addItem(veiculo.getPlaca());
			}
			cbVeiculo.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					switch (e.getKeyCode()) {
					     case KeyEvent.VK_F5:
					    	 // removeAllItems only fires deselection events, which the item
					    	 // listener ignores. veiculos is replaced before the first addItem,
					    	 // whose selection event then indexes the new list.
					    	 cbVeiculo.removeAllItems();
							 veiculos = VeiculoFacade.listAll();
						     for(Veiculo veiculo2 : veiculos){
						        cbVeiculo.addItem(veiculo2.getPlaca());
						     }
					     return;	    	  
					}
	           }
			});
			cbVeiculo.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() != ItemEvent.SELECTED) return; // o item que sai não tem índice quando o combo é esvaziado (F5, cadastro)
					// Only the id-backed type reference is read from the vehicle, so it is
					// restored through the facade before the drawing and the weight panel use its
					// conjuntos.
					TipoVeiculo tipoVeiculo = veiculos.get(cbVeiculo.getSelectedIndex()).getTipoVeiculo();
					TipoVeiculoFacade.restore(tipoVeiculo);
					atualizaImagem(tipoVeiculo);
					
					// The panel is rebuilt for the current scale and the new vehicle type.
					// Different vehicle types can give a different number of rows.
					getSpPesos().setViewportView(getPanelPesos(balancas.get(cbBalanca.getSelectedIndex()), tipoVeiculo));
					
					posLeitura = 0; // Volta para a posição inicial do balão de pesos
				}
			});
		}
		return cbVeiculo;
	}

	private JComboBox getCbMotorista(){
		if(cbMotorista == null){
			// The listener is attached before the names are added. Adding the first driver fires a
			// selection event that copies that driver's RG into tfRg, so tfRg must already exist;
			// getPnDadosPesagem creates it before this getter is called.
			cbMotorista = new JComboBox();
			cbMotorista.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent arg0) {
					if (arg0.getStateChange() != ItemEvent.SELECTED) return; // o item que sai não tem índice quando o combo é esvaziado (F5, cadastro)
					// Keeps the RG field in step with the selected driver. This also runs after
					// the RG Enter search sets the index, replacing the typed text with the stored
					// RG.
					tfRg.setText(motoristas.get(cbMotorista.getSelectedIndex()).getRg());
					
				}
			});
			AutoCompletion.enable(cbMotorista);
			cbMotorista.setFont(new Font("Tahoma", Font.BOLD, 12));
			for (Motorista motorista : motoristas) {
				cbMotorista.addItem(motorista.getNome());
			}
			cbMotorista.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					switch (e.getKeyCode()) {
					     case KeyEvent.VK_F5:
					    	 // The same order as the vehicle reload applies: empty the combo,
					    	 // replace motoristas, then add names. The first add selects index 0
					    	 // of the new list.
					    	 cbMotorista.removeAllItems();
							 motoristas = MotoristaFacade.listAll();
						     for(Motorista motorista2 : motoristas){
						        cbMotorista.addItem(motorista2.getNome());
						     }
					    return;	    	  
					}
	           }
			});
		}
		return cbMotorista;
	}

	private JButton getBtLerPeso(){
		if(btLerPeso == null){
			btLerPeso = new JButton();
			btLerPeso.setBounds(new Rectangle(465, 270, 306, 36));
			btLerPeso.setFont(new Font("Verdana", Font.PLAIN, 14));
			btLerPeso.setIcon(new ImageIcon(getClass().getResource("/images/btAceitar.png")));
			btLerPeso.setText("Ler Peso");
			// The live weight in tfPesoBalanca comes from the serial reader or, in manual mode,
			// from the operator.
			btLerPeso.addActionListener(new java.awt.event.ActionListener() {

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Once every row is filled, posLeitura equals the size and further presses do
					// nothing. With an empty panel the size is 0 and the button has no effect.
					if (posLeitura < tflPesos.size()) {
						try {
							// The text is parsed before anything is written. Non-numeric text
							// throws NumberFormatException, which is caught below, leaving the
							// row, the sum and posLeitura unchanged.
							double d = Double.parseDouble(tfPesoBalanca.getText());
							tflPesos.get(posLeitura).setText(tfPesoBalanca.getText());
							tflPesos.get(posLeitura).setBackground(Color.GREEN);
							// The scrolling starts from the third row. The offset is posLeitura *
							// 11, so filling row index 4 moves the scroll bar to 44.
							if (posLeitura > 1)
								spPesos.getVerticalScrollBar().setValue(posLeitura * 11);
							// A reading above the row's limit turns the row's label red and shows
							// the excess. For example, a limit of 10000 and a reading of 10450
							// give an excess of 450.
							if (d > vlrRestricoes.get(posLeitura)) {
								double excesso = d - vlrRestricoes.get(posLeitura);
								JLabel lb = restricoes.get(posLeitura);
								lb.setForeground(Color.RED);
								lb.setText("Excesso: " + Utils.converterDoubleString(excesso) + " kg");
							}
	
							// This adds the value just written to the row, which is the same as d.
							// For example, rows of 15000 and 22500.4 give pesoEntrada 37500.4.
							pesoEntrada = pesoEntrada + Double.parseDouble((tflPesos.get(posLeitura).getText()));
							
							// The pattern has no fraction or grouping part, so the total is
							// rounded half-even to a whole number: 37500.4 is shown as "37500".
							// This keeps tfPesoEntrada parseable by Double.parseDouble when
							// saving.
							DecimalFormat df = new DecimalFormat("######");
							
							tfPesoEntrada.setText(df.format(pesoEntrada));
							
							posLeitura++;
						} catch (NumberFormatException ex) {
							// The exception object is created but not thrown, so a bad reading
							// only ends this press.
							new StandardException(ex);
						}
					}
				}
			});
		}
		return btLerPeso;
	}

	private JButton getBtReiniciarPesagem(){
		if(btReiniciarPesagem == null){
			btReiniciarPesagem = new JButton();
			btReiniciarPesagem.setBounds(new Rectangle(465, 350, 306, 36));
			btReiniciarPesagem.setFont(new Font("Verdana", Font.PLAIN, 14));
			btReiniciarPesagem.setIcon(new ImageIcon(getClass().getResource("/images/btReiniciar.png")));
			btReiniciarPesagem.setText("Reiniciar Pesagem");
			btReiniciarPesagem.addActionListener(new java.awt.event.ActionListener() {

				// Every row is emptied and its label is reset, and the read position, scroll
				// position and running sum go back to zero. The next Ler Peso then fills the first
				// row again.
				public void actionPerformed(java.awt.event.ActionEvent e) {
					int sizeRestricoes = restricoes.size();
					for (int i = 0; i < tflPesos.size(); i++) {
						tflPesos.get(i).setText("");
						tflPesos.get(i).setBackground(Color.WHITE);
					}
					for (int i = 0; i < sizeRestricoes; i++) {
						restricoes.get(i).setForeground(Color.DARK_GRAY);
						restricoes.get(i).setText("");
					}
					posLeitura = 0;
					spPesos.getVerticalScrollBar().setValue(0);
					
					pesoEntrada = 0.0;
					
					// Setting null text leaves the field empty.
					tfPesoEntrada.setText(null);
					
				}
			});
	
		}
		return btReiniciarPesagem;
	}
	
	private JButton getBtVoltarPesagem(){
		if(btVoltarPesagem == null){
			btVoltarPesagem = new JButton();
			btVoltarPesagem.setBounds(new Rectangle(465, 310, 306, 36));
			btVoltarPesagem.setFont(new Font("Verdana", Font.PLAIN, 14));
			btVoltarPesagem.setIcon(new ImageIcon(getClass().getResource("/images/btVoltar.png")));
			btVoltarPesagem.setText("Voltar Pesagem");
			btVoltarPesagem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The position steps back one row, except when it is already 0, where it stays
					// at row 0.
					if (posLeitura > 0)
						posLeitura--;
					
					// The value is subtracted by parsing the row's text. If that row is empty, as
					// at position 0 before any reading, parseDouble throws NumberFormatException.
					// Nothing here catches it, so the rest of the handler is skipped.
					pesoEntrada = pesoEntrada - Double.parseDouble((tflPesos.get(posLeitura).getText()));
	
					// Double.toString is used here rather than the whole-number pattern of Ler
					// Peso. For example, 37500.0 minus 22500.0 shows "15000.0", which still parses
					// when saving.
					tfPesoEntrada.setText(pesoEntrada.toString());
	
					restricoes.get(posLeitura).setText("");
					restricoes.get(posLeitura).setForeground(Color.DARK_GRAY);
					tflPesos.get(posLeitura).setText("");
					tflPesos.get(posLeitura).setBackground(Color.WHITE);
					// Row 0 scrolls back to the top, and any other row uses the same 11-per-row
					// offset as Ler Peso.
					if (posLeitura == 0)
						spPesos.getVerticalScrollBar().setValue(0);
					else
						spPesos.getVerticalScrollBar().setValue(posLeitura * 11);
				}
			});
		}
		return btVoltarPesagem;
	}

	private JComboBox getCbTransportadora(){
		if(cbTransportadora == null){
			cbTransportadora = new JComboBox();
			AutoCompletion.enable(cbTransportadora);
			cbTransportadora.setFont(new Font("Tahoma", Font.BOLD, 12));
			for (Transportadora transportadora : transportadoras) {
				cbTransportadora.addItem(transportadora.getNome());
			}
			// F5 reloads the carriers in the order used by the vehicle combo: clear, replace the
			// list, refill.
			cbTransportadora.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					switch (e.getKeyCode()) {
					     case KeyEvent.VK_F5:
					    	 cbTransportadora.removeAllItems();
							 transportadoras = TransportadoraFacade.listAll();
						     for(Transportadora transportadora2 : transportadoras){
						        cbTransportadora.addItem(transportadora2.getNome());
						     }
					     return;	    	  
					}
	           }
			});
		}
		return cbTransportadora;
	}

	private JComboBox getCbCliente(){
		if(cbCliente == null){
			cbCliente = new JComboBox();
			AutoCompletion.enable(cbCliente);
			cbCliente.setFont(new Font("Tahoma", Font.BOLD, 12));
			for (Cliente cliente : clientes) {
				cbCliente.addItem(cliente.getNome());
			}
			cbCliente.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					switch (e.getKeyCode()) {
					     case KeyEvent.VK_F5:
					    	 // The reload fetches both clients and suppliers, then refills the
					    	 // combo from whichever list the radio selects. The combo indices then
					    	 // match the list that getPesagem reads.
					    	 cbCliente.removeAllItems();
							 clientes = ClienteFacade.listAllClientes();
							 fornecedores = ClienteFacade.listAllFornecedores();
						     for(Cliente cliente2 : rbFornecedor.isSelected() ? fornecedores : clientes){
						        cbCliente.addItem(cliente2.getNome());
						     }
					     return;	    	  
					}
	           }
			});
		}
		return cbCliente;
	}
	
	private JComboBox getCbProduto(){
		if(cbProduto == null){
			cbProduto = new JComboBox();
			AutoCompletion.enable(cbProduto);
			cbProduto.setFont(new Font("Tahoma", Font.BOLD, 12));
			for (Produto produto : produtos) {
				cbProduto.addItem(produto.getDescricao());
			}
			cbProduto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					switch (e.getKeyCode()) {
					     case KeyEvent.VK_F5:
					    	 cbProduto.removeAllItems();
							 produtos = ProdutoFacade.listAll();
						     for(Produto produto2 : produtos){
						        cbProduto.addItem(produto2.getDescricao());
						     }
					     return;	    	  
					}
	           }
			});
		}
		return cbProduto;
	}

	private JButton getBtCadastrarBalanca(){
		if(btCadastrarBalanca == null){
			btCadastrarBalanca = new JButton();
			btCadastrarBalanca.setText("...");
			btCadastrarBalanca.addActionListener(new java.awt.event.ActionListener() {
				
				// The registration dialog is modal, so setVisible(true) blocks until it closes. A
				// null Gravity is passed to its constructor.
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Gravity gravity = null;
					FrmCadBalanca frmCadBalanca = new FrmCadBalanca(gravity);
					frmCadBalanca.setModal(true);
					frmCadBalanca.setVisible(true);
				}
			});	
		}
		return btCadastrarBalanca;
	}

	private JButton getBtCadastrarMotorista(){
		if(btCadastrarMotorista == null){
			btCadastrarMotorista = new JButton();
			btCadastrarMotorista.setText("...");
			btCadastrarMotorista.addActionListener(new java.awt.event.ActionListener() {
				
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Gravity gravity = null;
					FrmCadMotorista frmCadMotorista = new FrmCadMotorista(gravity);
					frmCadMotorista.setModal(true);
					frmCadMotorista.setVisible(true);
					// This runs after the modal driver dialog has closed, so a newly saved driver
					// is included. The list is replaced before the refill so the indices match.
					cbMotorista.removeAllItems();
					motoristas = MotoristaFacade.listAll();
					for (Motorista motorista2: motoristas){
						cbMotorista.addItem(motorista2.getNome());
					}
				}
			});	
		}
		return btCadastrarMotorista;
	}

	private JButton getBtCadastrarVeiculo(){
		if(btCadastrarVeiculo == null){
			btCadastrarVeiculo = new JButton();
			btCadastrarVeiculo.setText("...");
			btCadastrarVeiculo.addActionListener(new java.awt.event.ActionListener() {
				
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Gravity gravity = null;
					FrmCadVeiculo frmCadVeiculo = new FrmCadVeiculo(gravity);
					frmCadVeiculo.setModal(true);
					frmCadVeiculo.setVisible(true);
					// After the modal vehicle dialog closes, the plates are reloaded in list
					// order.
					cbVeiculo.removeAllItems();
					veiculos = VeiculoFacade.listAll();
					for (Veiculo veiculo2 : veiculos){
						cbVeiculo.addItem(veiculo2.getPlaca());
					}
					
				}
			});
			// This adds a further F5 key listener to cbVeiculo. It performs the same clear,
			// replace and refill sequence as the one in getCbVeiculo.
			cbVeiculo.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					switch (e.getKeyCode()) {
					     case KeyEvent.VK_F5:
					    	 cbVeiculo.removeAllItems();
							 veiculos = VeiculoFacade.listAll();
						     for(Veiculo veiculo2 : veiculos){
						        cbVeiculo.addItem(veiculo2.getPlaca());
						     }
					     return;	    	  
					}
	           }
			});	
		}
		return btCadastrarVeiculo;
	}

	private JButton getBtCadastrarCliente(){
		if(btCadastrarCliente == null){
			btCadastrarCliente = new JButton();
			btCadastrarCliente.setText("...");
			btCadastrarCliente.addActionListener(new java.awt.event.ActionListener() {
				
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Gravity gravity = null;
					FrmCadCliente frmCadCliente = new FrmCadCliente(gravity);
					frmCadCliente.setModal(true);
					frmCadCliente.setVisible(true);
					// After a client is registered, the combo is refilled from clients only, so
					// the Cliente radio is forced on. getPesagem then reads the same list the
					// combo shows.
					cbCliente.removeAllItems();
					clientes = ClienteFacade.listAllClientes();
					for (Cliente cliente : clientes){
						cbCliente.addItem(cliente.getNome());
					}
					rbCliente.setSelected(true);
					rbFornecedor.setSelected(false);
				}
			});	
		}
		return btCadastrarCliente;
	}

	private JButton getBtCadastrarTransportadora(){
		if(btCadastrarTransportadora == null){
			btCadastrarTransportadora = new JButton();
			btCadastrarTransportadora.setText("...");
			btCadastrarTransportadora.addActionListener(new java.awt.event.ActionListener() {
				
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Gravity gravity = null;
					FrmCadTransportadora frmCadTransportadora = new FrmCadTransportadora(gravity);
					frmCadTransportadora.setModal(true);
					frmCadTransportadora.setVisible(true);
					// Carriers are reloaded after the modal dialog closes, keeping the combo and
					// transportadoras aligned by index.
					cbTransportadora.removeAllItems();
					transportadoras = TransportadoraFacade.listAll();
					for (Transportadora transportadora : transportadoras){
						cbTransportadora.addItem(transportadora.getNome());
					}
				}
			});	
		}
		return btCadastrarTransportadora;
	}

	private JButton getBtCadastrarProduto(){
		if(btCadastrarProduto == null){
			btCadastrarProduto = new JButton();
			btCadastrarProduto.setText("...");
			btCadastrarProduto.addActionListener(new java.awt.event.ActionListener() {
				
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Gravity gravity = null;
					FrmCadProduto frmCadProduto = new FrmCadProduto(gravity);
					frmCadProduto.setModal(true);
					frmCadProduto.setVisible(true);
					// Products are reloaded after the modal dialog closes, keeping the combo and
					// produtos aligned by index.
					cbProduto.removeAllItems();
					produtos = ProdutoFacade.listAll();
					for (Produto produto : produtos){
						cbProduto.addItem(produto.getDescricao());
					}
				}
			});	
		}
		return btCadastrarProduto;
	}
	
	public JPanel getPanelPesos(Balanca b, TipoVeiculo tv) {
		GridBagLayout gbl = new GridBagLayout();
		// A new panel is made on each call, and the four parallel lists are cleared. The caller
		// must install the returned panel in spPesos, since Ler Peso now writes to the new fields
		// only.
		pnPesos = new JPanel(gbl);
		titulos.clear();
		tflPesos.clear();
		restricoes.clear();
		vlrRestricoes.clear();
		// If the scale or the vehicle type is null, the panel and all four lists stay empty.
		if(b != null && tv != null){
			GridBagConstraints gbc = null;
			int size = 0;
			gbc = new GridBagConstraints();
			gbc.insets = new Insets(2,2,2,2);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weighty = 0;
	        // Scale type 0 gives a single row for the whole vehicle. Its limit is the sum of all
	        // conjunto maxima; for example, 6000, 17000 and 25500 give one row limited to 48500.
	        if (b.getTipoBalanca() == 0) {
	        	double pesoMaximo = 0;
	        	int conjuntos = tv.getSizeConjuntos();
	            for (int i = 0; i < conjuntos; i++) {
	               Conjunto c = tv.getConjuntos().get(i);
	               pesoMaximo = pesoMaximo + c.getPesoMaximo();
	            }
	
	            // size grows by 30 per row and sets the panel's height. One row gives 30, and
	            // three rows in the later branches give 90.
	            pnPesos.setSize(321, size += 30);
	            gbc.gridy = 0;
	            gbc.gridx = 0;
	            JLabel lbTitulo = new JLabel("Peso: ");
	            pnPesos.add(lbTitulo, gbc);
	            titulos.add(lbTitulo);
	            gbc.gridy = 0;
	            gbc.gridx = 1;
	            gbc.weightx = 1;
	            JTextField tfValor = new JTextField();
	            tfValor.setEditable(false);
	            tfValor.setHorizontalAlignment(JTextField.CENTER);
	            pnPesos.add(tfValor, gbc);
	            tflPesos.add(tfValor);
	            gbc.gridy = 0;
	            gbc.gridx = 2;
	            gbc.weightx = 1;
	            JLabel lbPesoMaximo = new JLabel();
	            pnPesos.add(lbPesoMaximo, gbc);
	            restricoes.add(lbPesoMaximo);
	            vlrRestricoes.add(pesoMaximo);
	        } else if (b.getTipoBalanca() == 1) {
	        	int conjuntos = tv.getSizeConjuntos();
	        	double pesoMaximo = 0;
	            for (int i = 0; i < conjuntos; i++) {
	               Conjunto c = tv.getConjuntos().get(i);
	               pesoMaximo = pesoMaximo + c.getPesoMaximo();
	            }
	            for (int i = 0; i < conjuntos; i++) {
	               Conjunto c = tv.getConjuntos().get(i);
	               pnPesos.setSize(pnPesos.getWidth(), size += 30);
	               gbc.gridy = i;
	               gbc.gridx = 0;
	               gbc.weightx = 0.5;
	               JLabel lbTitulo = new JLabel("Conjunto " + (i + 1) + ": ");
	               pnPesos.add(lbTitulo, gbc);
	               titulos.add(lbTitulo);
	               gbc.gridy = i;
	               gbc.gridx = 1;
	               gbc.weightx = 0.5;
	               JTextField tfValor = new JTextField();
	               tfValor.setEditable(false);
	               tfValor.setBackground(Color.WHITE);
	               // The fixed 70 by 20 size keeps the narrow per-conjunto fields from shrinking
	               // in the grid.
	               tfValor.setSize(new Dimension(70, 20));
	               tfValor.setPreferredSize(new Dimension(70, 20));
	               tfValor.setMinimumSize(new Dimension(70, 20));
	               pnPesos.add(tfValor, gbc);
	               tflPesos.add(tfValor);
	               gbc.gridy = i;
	               gbc.gridx = 2;
	               gbc.weightx = 0.5;
	               JLabel lbPesoMaximo = new JLabel();
	               pnPesos.add(lbPesoMaximo, gbc);
	               restricoes.add(lbPesoMaximo);
	               vlrRestricoes.add(c.getPesoMaximo());
	            }
	        } else if (b.getTipoBalanca() == 2){
	        	ArrayList<Conjunto> conjuntos = tv.getConjuntos();
	        	
	        	int sizeConjuntos = conjuntos.size();
	        	
	        	System.out.println("Teste:" + sizeConjuntos);
	        	
	        	int pos = 0;
	        	for (int i = 0; i < sizeConjuntos; i++) {
	                Conjunto c = conjuntos.get(i);
	                String eixo = c.getTipo();
	                double pesoMaximoEixo = 0.0;
	                // The guard avoids dividing by zero. An empty tipo adds no rows, so its limit
	                // is never used.
	                if (eixo.length() > 0) {
	                	pesoMaximoEixo = c.getPesoMaximo() / eixo.length();
	                }
	                for (int j = 0; j < eixo.length(); j++){
	                	pnPesos.setSize(pnPesos.getWidth(), size += 30);
	                	// pos counts rows across all conjuntos. Row labels and grid rows continue,
	                	// so a second conjunto starts at the next axle number rather than at 1.
	                	gbc.gridy = pos;
	                	gbc.gridx = 0;
	                	gbc.weightx = 0;
	                	JLabel lbTitulo = new JLabel("Eixo " + (pos + 1) + ": ");
	                	pnPesos.add(lbTitulo, gbc);
	                	titulos.add(lbTitulo);
	                	gbc.gridy = pos;
	                	gbc.gridx = 1;
	                	gbc.weightx = 1;
	                	JTextField tfValor = new JTextField();
	                	tfValor.setEditable(false);
	                	pnPesos.add(tfValor, gbc);
	                	tflPesos.add(tfValor);
	                	gbc.gridy = pos;
	                	gbc.gridx = 2;
	                	gbc.weightx = 1;
	                	JLabel lbPesoMaximo = new JLabel();
	                	pnPesos.add(lbPesoMaximo, gbc);
	                	restricoes.add(lbPesoMaximo);
	                	vlrRestricoes.add(pesoMaximoEixo);
	                	pos++;
	                }
	        	}
	        }
		}
	    return pnPesos;
	}

	// Coleta os JTextField's de um JPanel
	public ArrayList <JTextField> getPanelTF(JPanel p) {
		// Only direct children are scanned, in the order they were added. Fields inside nested
		// panels are not returned.
		Component[] c = p.getComponents();
		ArrayList <JTextField> textFields = new ArrayList<JTextField>();
		for (int i = 0; i < c.length; i++)
			if (c[i] instanceof JTextField){
				JTextField jtf = (JTextField) c[i];
				textFields.add(jtf);
			}
		return textFields;
	}

	// Coleta os JLabel's de um JPanel
	public ArrayList <JLabel> getPanelLB(JPanel p) {
		// As above, only direct children of the panel are checked, so labels inside sub-panels are
		// skipped.
		Component[] c = p.getComponents();
		ArrayList <JLabel> labels = new ArrayList<JLabel>();
		for (int i = 0; i < c.length; i++){
			if (c[i] instanceof JLabel){
				JLabel lb = (JLabel) c[i];
				labels.add(lb);
			}
		}
		return labels;
	}
	
	public FrmDialogPadrao getThis(){
		return this;
	}

	// Builds an open entry record. Every reference is taken by combo index from its parallel list.
	// If a combo is empty, its index of -1 makes get throw, and the exception is logged and
	// rethrown as StandardException.
	public Pesagem getPesagem() throws StandardException {
		Pesagem pesagem = new Pesagem();
		try {
			pesagem.setBalanca(balancas.get(cbBalanca.getSelectedIndex()));
			pesagem.setTransportadora(transportadoras.get(cbTransportadora.getSelectedIndex()));
			
			 // The client comes from the client or the supplier list, whichever radio is on. If
			 // neither is selected, no client is set.
			 if (rbCliente.isSelected()) {
				 pesagem.setCliente(clientes.get(cbCliente.getSelectedIndex()));
			 } else if (rbFornecedor.isSelected()) {
				 pesagem.setCliente(fornecedores.get(cbCliente.getSelectedIndex()));
			 } 
			
			pesagem.setProduto(produtos.get(cbProduto.getSelectedIndex()));
			pesagem.setMotorista(motoristas.get(cbMotorista.getSelectedIndex()));
			pesagem.setVeiculo(veiculos.get(cbVeiculo.getSelectedIndex()));
			
			pesagem.setPesoEntrada(Double.parseDouble(tfPesoEntrada.getText()));
			
			ArrayList<Double> pesosEixosEntrada = new ArrayList<Double>();
			// Every weight row must hold a number. An empty row makes parseDouble throw
			// NumberFormatException, reported as an invalid number format.
			for (int i = 0; i < tflPesos.size(); i++){
				pesosEixosEntrada.add(Double.parseDouble(tflPesos.get(i).getText()));
			}
			pesagem.setPesosEixosEntrada(pesosEixosEntrada);
			
			pesagem.setDifNotaFiscal(0.0);
			pesagem.setFotoFrontalEntrada(null);
			pesagem.setFotoTraseiraEntrada(null);
			
			// One instant supplies the SQL date and the two text fields, so the stored date and
			// time agree. The clock text in tfDataHora is saved separately as well.
			Date dataUtil = new Date();
			
			java.sql.Date data = new java.sql.Date(dataUtil.getTime());
			
			pesagem.setDataHoraEntrada(data);
			pesagem.setNotaFiscal("0");
			pesagem.setPesoNotaFiscal(0.0);
			pesagem.setObservacao(tfObservacoes.getText());
			
			// Status 0 marks the entry as open. Iniciar Pesagem treats an open entry with the same
			// plate as a vehicle still in the yard.
			pesagem.setTipoPesagem(0);
			pesagem.setStatus(0);
			
			pesagem.setDtHrEntrada(tfDataHora.getText());
			
			StringBuffer dataTexto = new StringBuffer();
			StringBuffer hora = new StringBuffer();
			
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			SimpleDateFormat sdfHora = new SimpleDateFormat("HH:mm:ss");
		    dataTexto.append(sdf.format(dataUtil));
		    hora.append(sdfHora.format(dataUtil));
		    
		    pesagem.setDataEntrada(dataTexto.toString());
		    pesagem.setHoraEntrada(hora.toString());
		    
		    pesagem.setTaraManual(0);
		    
		    pesagem.setPlacaCarreta(tfPlacaCarreta.getText());
		    
		    pesagem.setContainer("");
		    
		    Gravity gravity = new Gravity();
		    pesagem.setOperadorEntrada(gravity.getUsuario().getLogin());
		    pesagem.setPlaca("_");
		} catch (NumberFormatException e) {
			StandardLogger.getInstance().getLogger().error("Formato de número inválido. ", e);
			throw new StandardException("Formato de número inválido. ", e);
		} catch (Exception e) {
			StandardLogger.getInstance().getLogger().error("Erro ao obter valores da Pesagem. ", e);
			throw new StandardException("Erro ao obter valores da Pesagem. ", e);
		}
		return pesagem;
	}
	
	// Builds an entry record that is also closed, using the tara as the exit weight. It has the
	// same index rules as getPesagem, and both entry and exit times come from one instant.
	public Pesagem getPesagemTaraManual() throws StandardException {
		Pesagem pesagem = new Pesagem();
		try {
			pesagem.setBalanca(balancas.get(cbBalanca.getSelectedIndex()));
			pesagem.setTransportadora(transportadoras.get(cbTransportadora.getSelectedIndex()));
			
			 if (rbCliente.isSelected()) {
				 pesagem.setCliente(clientes.get(cbCliente.getSelectedIndex()));
			 } else if (rbFornecedor.isSelected()) {
				 pesagem.setCliente(fornecedores.get(cbCliente.getSelectedIndex()));
			 } 
			
			pesagem.setProduto(produtos.get(cbProduto.getSelectedIndex()));
			pesagem.setMotorista(motoristas.get(cbMotorista.getSelectedIndex()));
			pesagem.setVeiculo(veiculos.get(cbVeiculo.getSelectedIndex()));
			
			pesagem.setPesoEntrada(Double.parseDouble(tfPesoEntrada.getText()));
			
			// A comma in the tara is turned into a dot before parsing, so "15300,5" becomes
			// 15300.5. With an entry of 42000, the net weight is 42000 - 15300.5 = 26699.5.
			pesagem.setPesoSaida(Double.parseDouble(tfTaraManual.getText().replace(",", ".")));
			pesagem.setPesoLiquido(Double.parseDouble(tfPesoEntrada.getText()) - Double.parseDouble(tfTaraManual.getText().replace(",", ".")));			
			
			ArrayList<Double> pesosEixosEntrada = new ArrayList<Double>();
			for (int i = 0; i < tflPesos.size(); i++){
				pesosEixosEntrada.add(Double.parseDouble(tflPesos.get(i).getText()));
			}
			pesagem.setPesosEixosEntrada(pesosEixosEntrada);
			
			pesagem.setDifNotaFiscal(0.0);

			Date dataUtil = new Date();
			
			pesagem.setDataHoraEntrada(new java.sql.Date(dataUtil.getTime()));
			pesagem.setDataHoraSaida(new java.sql.Date(dataUtil.getTime()));
			pesagem.setNotaFiscal("0");
			pesagem.setPesoNotaFiscal(0.0);
			pesagem.setObservacao(tfObservacoes.getText());
			
			// Type 1, status 1 and taraManual 1 mark this record as finished in a single weighing,
			// unlike the open entry built by getPesagem.
			pesagem.setTipoPesagem(1);
			pesagem.setStatus(1);
			
			pesagem.setDtHrEntrada(tfDataHora.getText());
			
			StringBuffer dataTexto = new StringBuffer();
			StringBuffer hora = new StringBuffer();
			
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			SimpleDateFormat sdfHora = new SimpleDateFormat("HH:mm:ss");
		    dataTexto.append(sdf.format(dataUtil));
		    hora.append(sdfHora.format(dataUtil));
		    
		    pesagem.setDataEntrada(dataTexto.toString());
		    pesagem.setHoraEntrada(hora.toString());
		    
		    pesagem.setDataSaida(dataTexto.toString());
		    pesagem.setHoraSaida(hora.toString());
		    
		    pesagem.setTaraManual(1);
		    
		    pesagem.setPlacaCarreta(tfPlacaCarreta.getText());
		    
		    Gravity gravity = new Gravity();
		    pesagem.setOperadorEntrada(gravity.getUsuario().getLogin());
		    pesagem.setPlaca("_");
		    
		} catch (NumberFormatException e) {
			StandardLogger.getInstance().getLogger().error("Formato de número inválido. ", e);
			throw new StandardException("Formato de número inválido. ", e);
		} catch (Exception e) {
			StandardLogger.getInstance().getLogger().error("Erro ao obter valores da Pesagem. ", e);
			throw new StandardException("Erro ao obter valores da Pesagem. ", e);
		}
		return pesagem;
	}
	
	private JButton getBtSalvar(){
		if(btSalvar == null){
			btSalvar = new JButton();
			btSalvar.setText("Salvar");
			btSalvar.setFont(new Font("Verdana", Font.PLAIN, 14));
			// Salvar stays disabled until Iniciar Pesagem enables it. This is where the order
			// Iniciar before Salvar is enforced.
			btSalvar.setEnabled(false);
			btSalvar.setIcon(new ImageIcon(getClass().getResource("/images/btSalvar.png")));
			btSalvar.addActionListener(new java.awt.event.ActionListener() {
				
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The wait cursor is set and cleared on the event thread. If building or
					// saving throws, the reset below and dispose are skipped.
					Cursor cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
					mainContainer.setCursor( cursor );
					
					// Verifica se pesagem será com Tara Manual ou Totalmente Manual
					if (!chkTaraManual.isSelected() && !chkTaraCadastro.isSelected()) {
						// If neither tara checkbox is ticked, the record is an open entry;
						// otherwise it is closed using the tara.
						Pesagem pesagem = getPesagem();
											
						// The record is stored before gerarRelatorio runs, because the report
						// looks up the last id from listAllId.
						PesagemFacade.create(pesagem);
						
						btNovaPesagem.setEnabled(true);
						btCancelar.setEnabled(false);
						btSalvar.setEnabled(false);			
						
						// The port is closed before the form is reset. leitura is set by
						// configuraPortaCom when Iniciar Pesagem runs with at least one scale.
						leitura.fecharCom();
												
						int sizeRestricoes = restricoes.size();
						for (int i = 0; i < tflPesos.size(); i++) {
							tflPesos.get(i).setText("");
							tflPesos.get(i).setBackground(Color.WHITE);
						}
						for (int i = 0; i < sizeRestricoes; i++) {
							restricoes.get(i).setForeground(Color.DARK_GRAY);
							restricoes.get(i).setText("");
						}
						posLeitura = 0;
						spPesos.getVerticalScrollBar().setValue(0);
						
						pesoEntrada = 0.0;
						
						tfPesoEntrada.setText("");
						tfPesoBalanca.setText("");			
								
						JOptionPane.showMessageDialog(null, "<html><font color=blue>Pesagem salva com sucesso!</font>", "Informação", JOptionPane.INFORMATION_MESSAGE);
						
						// "SF" matches neither "F" nor "TM" in gerarRelatorio, so the standard
						// entry template is printed.
						gerarRelatorio("SF");
					} else {
						// True = Pesagem Tara manual						
						Pesagem pesagem = getPesagemTaraManual();
											
						PesagemFacade.create(pesagem);
						
						btNovaPesagem.setEnabled(true);
						btCancelar.setEnabled(false);
						btSalvar.setEnabled(false);			
						
						leitura.fecharCom();
												
						int sizeRestricoes = restricoes.size();
						for (int i = 0; i < tflPesos.size(); i++) {
							tflPesos.get(i).setText("");
							tflPesos.get(i).setBackground(Color.WHITE);
						}
						for (int i = 0; i < sizeRestricoes; i++) {
							restricoes.get(i).setForeground(Color.DARK_GRAY);
							restricoes.get(i).setText("");
						}
						posLeitura = 0;
						spPesos.getVerticalScrollBar().setValue(0);
						
						pesoEntrada = 0.0;
						
						tfPesoEntrada.setText("");
						tfPesoBalanca.setText("");			
								
						JOptionPane.showMessageDialog(null, "<html><font color=blue>Pesagem salva com sucesso!</font>", "Informação", JOptionPane.INFORMATION_MESSAGE);
						
						// "TM" selects the tara template.
						gerarRelatorio("TM");
					}
					
					cursor = Cursor.getDefaultCursor();
					mainContainer.setCursor( cursor );
					
					// The dialog closes after each save, and the overridden dispose then skips its
					// own port close once exit is set.
					dispose();
					
				}
			});		
		}
		return btSalvar;	
	}

	private JButton getBtCancelar(){
		if(btCancelar == null){
			btCancelar = new JButton();
			btCancelar.setText("Cancelar");
			btCancelar.setFont(new Font("Verdana", Font.PLAIN, 14));
			btCancelar.setEnabled(false);
			btCancelar.setIcon(new ImageIcon(getClass().getResource("/images/btCancelar.png")));
			btCancelar.addActionListener(new java.awt.event.ActionListener() {
				
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Cancel closes the port and returns the buttons to their start state. It does
					// not clear the weight rows or posLeitura.
					leitura.fecharCom();
					btNovaPesagem.setEnabled(true);
					btSalvar.setEnabled(false);
					btCancelar.setEnabled(false);
					
					pesoEntrada = 0.0;
					tfPesoEntrada.setText(null);
					tfPesoBalanca.setText(null);

					rbPesagemAuto.setSelected(true);
					rbPesagemManual.setSelected(false);
					
					// Clearing the flag lets the automatic-mode radio reopen the port later.
					portaComIniciada = false;					
				}
			});
		}
		return btCancelar;	
	}

	private JButton getBtNovaPesagem(){
		if(btNovaPesagem == null){
			btNovaPesagem = new JButton();
			btNovaPesagem.setText("Iniciar Pesagem");
			btNovaPesagem.setFont(new Font("Verdana", Font.PLAIN, 14));
			btNovaPesagem.setIcon(new ImageIcon(getClass().getResource("/images/btNovaPesagem.png")));
			btNovaPesagem.addActionListener(new java.awt.event.ActionListener() {
				
				public void actionPerformed(java.awt.event.ActionEvent e) {
										
					// The plate is trimmed before comparison, but the stored plate is compared as
					// is.
					String placa = cbVeiculo.getSelectedItem().toString();
					
					boolean veiculoNoPatio = false;
					
					for (int posicao = 0; posicao <pesagens.size(); posicao++){
						Pesagem pesagemPlaca = pesagens.get(posicao);
						// Only entries with status 0 block a new entry. Setting posicao past the
						// size ends the loop after the first match.
						if ((pesagemPlaca.getVeiculo().getPlaca().equals(placa.trim())) && (pesagemPlaca.getStatus() == 0)) {
							JOptionPane.showMessageDialog(null, "Veículo encontra-se no pátio, realize a pesagem de saída para realizar nova entrada.");
							posicao = pesagens.size()+1;
							veiculoNoPatio = true;
						}
					}
					
					if (!veiculoNoPatio){
						// Configura a porta serial da balança selecionada
						if (balancas.size() > 0){
							// The port of the scale selected at this moment is opened. Changing
							// the scale later does not reopen it.
							configuraPortaCom(balancas.get(cbBalanca.getSelectedIndex()));
						}
						
						btCancelar.setEnabled(true);
						btSalvar.setEnabled(true);
						btNovaPesagem.setEnabled(false);
						
						// This local list shadows the pesagens field. The number shown is the last
						// listed id plus one, so a last id of 57 shows "Pesagem Número: 58", and
						// an empty list shows 1.
						ArrayList<Pesagem> pesagens = PesagemFacade.listAllId();						
						int i = pesagens.size();
						
						if (i == 0)
						{
							tfPesagem.setText("Pesagem Número: 1");
						} else{
							Pesagem pesagem = pesagens.get(i - 1);
							tfPesagem.setText("Pesagem Número: " + (pesagem.getId() + 1));
						}
	
						rbPesagemAuto.setSelected(true);
						rbPesagemManual.setSelected(false);
					}
				}
			});		
		}
		return btNovaPesagem;	
	}

	//Evento de fechar a tela
	public void dispose(){
		// The reader is closed only on the first call. The parent dispose runs on every call.
		if(exit == 0){
			if(leitura != null){
			  leitura.fecharCom();
			}
			exit = 1;
		}
		super.dispose();
	}
	
	public void configuraPortaCom(Balanca balanca){
		// Any previous reader is closed before a new one is made, so switching scales does not
		// leave two readers on ports.
		if (leitura != null)
			leitura.fecharCom();
		portaCom = balanca.getPortaCom();
		velocidade = balanca.getVelocidade();
		digitos = balanca.getDigitos();
		
		// The reader receives the port, speed and digit count from the scale, a fixed 0, and the
		// live weight field, status field and Ler Peso button.
		leitura = new SerialCommLeitura(portaCom, velocidade, 0, digitos, tfPesoBalanca, tfStatusPeso, btLerPeso);

		// The reader's methods are called in this order: enable, get the port id, open, start
		// reading.
		leitura.habilitarLeitura();
		leitura.obterIdDaPorta();
		leitura.abrirPorta();
		leitura.lerDados();
		
		portaComIniciada = true;
		
		try {
			// This pauses the calling thread for 200 ms, which here is the event thread, so the
			// dialog is briefly unresponsive. An interruption is printed and ignored.
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			System.out.println("Erro na Thread: "+ex);
		}
		
	}
	
	public void mostrarHora(){
		// The clock receives tfDataHora, which must exist already; the constructor calls this only
		// after initialize.
		Relogio relogio = new Relogio(tfDataHora);
		relogio.mostrarData(true);
		relogio.start();
	}
	
	public void gerarRelatorio(String opcao){
		
    	ReportFactory report = null;
    	
    	// id ends as the id of the last element that listAllId returns, which Salvar uses to find
    	// the record just stored. With an empty list it stays 0.
    	long id = 0;
    	
    	ArrayList<Pesagem> pesagens = PesagemFacade.listAllId();
    	
        for (Pesagem pesagem : pesagens) { 
        	System.out.println(pesagem.getId());
        	id = pesagem.getId();
        }
        
    	try {
           report = new ReportFactory();
        } catch (SQLException sqlEx) {
           sqlEx.printStackTrace();
        }
        
    	// If ReportFactory cannot be created because of an SQLException, the trace is printed and
    	// no report is made.
    	if (report == null) {
    		return;
    	}
        
    	try {
    		
    		// The two ifs are separate. With "F", the fatores template prints first, then the
    		// second test fails and its else prints the standard template too. "TM" prints only
    		// the tara template, and any other value prints only the standard one.
    		if (opcao.equals("F")) {
    			report.geraRelatorioEntrada("src/reports/PesagemEntradaFatores.jrxml", (int) id);
    		} if (opcao.equals("TM")) {
    			report.geraRelatorioEntrada("src/reports/PesagemTaraManual.jrxml", (int) id);
    		} else {
        		System.out.println("O id da merda da pesagem é este: " + id);
        		
    			report.geraRelatorioEntrada("src/reports/PesagemEntrada.jrxml", (int) id);
    		}
        
    	} catch (JRException ex) {
        	ex.printStackTrace();
        } catch (SQLException sqlEx) { 
    		sqlEx.printStackTrace();
    	}
	}
	
	private JRadioButton getRbCliente(){
		if(rbCliente == null){
			rbCliente = new JRadioButton();
			rbCliente.setFont(new Font("Tahoma", Font.PLAIN, 12));
			rbCliente.setText("Cliente");
			rbCliente.setEnabled(true);
			rbCliente.setSelected(true);
			// The radio pair has no ButtonGroup, so each listener turns the other off itself.
			// Reloading clients here keeps the combo indices aligned with the list getPesagem
			// reads when Cliente is on.
			rbCliente.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e){

					clientes = ClienteFacade.listAllClientes();

					rbCliente.setSelected(true);
					rbFornecedor.setSelected(false);
					cbCliente.removeAllItems();
					for (Cliente cliente : clientes) {
						cbCliente.addItem(cliente.getNome());
					}
				}
			});
		}
		return rbCliente;
	}
	
	private JRadioButton getRbFornecedor(){
		if(rbFornecedor == null){
			rbFornecedor = new JRadioButton();
			rbFornecedor.setFont(new Font("Tahoma", Font.PLAIN, 12));
			rbFornecedor.setText("Fornecedor");
			rbFornecedor.setEnabled(true);
			rbFornecedor.setSelected(false);
			// This mirrors the client radio: the client radio is switched off, the suppliers are
			// reloaded, and the combo is refilled so its indices match fornecedores.
			rbFornecedor.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e){
					rbFornecedor.setSelected(true);
					rbCliente.setSelected(false);
					cbCliente.removeAllItems();
					
					fornecedores = ClienteFacade.listAllFornecedores();
					
					for (Cliente fornecedor : fornecedores) {
						cbCliente.addItem(fornecedor.getNome());
					}
					
				}
			});
		}
		return rbFornecedor;
	}
	
	private JTextField getTfPesagem(){
		if(tfPesagem == null){
			tfPesagem = new JTextField();
			// The field is disabled and read-only, so only Iniciar Pesagem writes the weighing
			// number into it.
			tfPesagem.setEnabled(false);
			tfPesagem.setFont(new Font("SansSerif", Font.PLAIN, 18));
			tfPesagem.setHorizontalAlignment(SwingConstants.CENTER);
			tfPesagem.setEditable(false);
		}		
		return tfPesagem;
	}
	
	private JTextField getTfTaraManual(){
		if(tfTaraManual == null){
			tfTaraManual = new JTextField();
			tfTaraManual.setFont(new Font("Dialog", Font.BOLD, 24));
			tfTaraManual.setForeground(Color.green);
			tfTaraManual.setEditable(true);
			tfTaraManual.setHorizontalAlignment(JTextField.CENTER);
			tfTaraManual.setBackground(Color.black);
			tfTaraManual.setCaretColor(Color.green);
			// Hidden until one of the tara checkboxes is ticked. It stays editable for a typed
			// tara; the registered-tara checkbox makes it read-only.
			tfTaraManual.setVisible(false);
		}
		return tfTaraManual;
	}
	
	private JCheckBox getChkTaraManual(){
		if(chkTaraManual == null){
			chkTaraManual = new JCheckBox();
			chkTaraManual.setVisible(false);
			chkTaraManual.setFont(new Font("Tahoma", Font.PLAIN, 12));
			chkTaraManual.setText("Tara Manual");
			chkTaraManual.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e){
					// The two tara checkboxes are made exclusive by hand. Ticking this one clears
					// the other and empties the field for typing.
					if (chkTaraManual.isSelected()) {

						lbTaraManual.setVisible(true);
						
						tfTaraManual.setVisible(true);
						tfTaraManual.setEditable(true);
						tfTaraManual.setText("");
						tfTaraManual.requestFocus();
						
						chkTaraCadastro.setSelected(false);
										
					} else {
						// Unticking hides the field but keeps its text. Salvar decides by the
						// checkbox state, not by the field's visibility.
						lbTaraManual.setVisible(false);
						tfTaraManual.setVisible(false);		
					}
				}
			});
		}
		return chkTaraManual;
	}
	
	private JCheckBox getChkTaraCadastro(){
		if(chkTaraCadastro == null){
			chkTaraCadastro = new JCheckBox();
			chkTaraCadastro.setVisible(false);
			chkTaraCadastro.setFont(new Font("Tahoma", Font.PLAIN, 12));
			chkTaraCadastro.setText("Tara Cadastrada");
			chkTaraCadastro.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e){
					if (chkTaraCadastro.isSelected()) {

						lbTaraManual.setVisible(true);
						tfTaraManual.setVisible(true);
						// The registered tara is shown read-only, so it cannot be edited before
						// saving.
						tfTaraManual.setEditable(false);
						tfTaraManual.requestFocus();
						
						chkTaraManual.setSelected(false);
						
						DecimalFormat df = new DecimalFormat("######");
						
						// The tara of the currently selected vehicle is formatted with no
						// decimals, rounding half-even, so 15300.6 shows "15301". Changing the
						// vehicle afterwards does not refresh it.
						tfTaraManual.setText(df.format(veiculos.get(cbVeiculo.getSelectedIndex()).getTara()));
						
										
					} else {
						lbTaraManual.setVisible(false);
						tfTaraManual.setVisible(false);		
					}
				}
			});
		}
		return chkTaraCadastro;
	}
	private JScrollPane getSpPesos() {
		if (spPesos == null) {
			spPesos = new JScrollPane();
			spPesos.setBounds(new Rectangle(140, 26, 321, 225));

			// The first panel uses the first scale and the first vehicle, which matches the
			// initial selection of both combos. If either list is empty, the viewport gets no
			// panel and the row lists stay empty.
			if (balancas.size() > 0 && veiculos.size() > 0) {
				TipoVeiculo tipoVeiculo = veiculos.get(0).getTipoVeiculo();
				// The vehicle type is restored before getPanelPesos reads its conjuntos, in the
				// same way as in the selection listeners.
				TipoVeiculoFacade.restore(tipoVeiculo);

				spPesos.setViewportView(getPanelPesos(balancas.get(0), tipoVeiculo));

			}

			spPesos.setViewportBorder(BorderFactory.createEmptyBorder());
			
		}
		return spPesos;
	}
	private JPanel getPnLeituraPesos() {
		if (pnLeituraPesos == null) {
			pnLeituraPesos = new JPanel();
			pnLeituraPesos.setBorder(new EtchedBorder(EtchedBorder.RAISED, null, null));
			
			JLabel lblPesosDosConjuntos = new JLabel();
			lblPesosDosConjuntos.setText("Pesos dos conjuntos");
			lblPesosDosConjuntos.setFont(new Font("Tahoma", Font.BOLD, 12));
			
			JLabel lblPeso = new JLabel();
			lblPeso.setText("PESO (kg)");
			lblPeso.setFont(new Font("Dialog", Font.BOLD, 12));
			
			// This is the live weight field handed to the serial reader. It is read-only in
			// automatic mode and made editable in manual mode.
			tfPesoBalanca = new JTextField();
			tfPesoBalanca.setHorizontalAlignment(SwingConstants.CENTER);
			tfPesoBalanca.setForeground(Color.BLACK);
			tfPesoBalanca.setFont(new Font("Dialog", Font.BOLD, 32));
			tfPesoBalanca.setEditable(false);
			tfPesoBalanca.setBackground(Color.GREEN);
			
			// This field is also handed to the serial reader; the manual-mode radio clears it.
			tfStatusPeso = new JTextField();
			tfStatusPeso.setHorizontalAlignment(SwingConstants.CENTER);
			tfStatusPeso.setFont(new Font("Dialog", Font.PLAIN, 14));
			tfStatusPeso.setEditable(false);
			tfStatusPeso.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			tfStatusPeso.setBackground(Color.LIGHT_GRAY);
			
			GroupLayout gl_pnLeituraPesos = new GroupLayout(pnLeituraPesos);
			gl_pnLeituraPesos.setHorizontalGroup(
				gl_pnLeituraPesos.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_pnLeituraPesos.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_pnLeituraPesos.createParallelGroup(Alignment.LEADING)
							.addComponent(getSpPesos(), GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
							.addComponent(lblPesosDosConjuntos, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
							.addComponent(tfPesoBalanca, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
							.addComponent(lblPeso, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
							.addComponent(tfStatusPeso, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
							.addComponent(getBtLerPeso(), GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
							.addComponent(getBtVoltarPesagem(), GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
							.addComponent(getBtReiniciarPesagem()))
						.addContainerGap())
			);
			gl_pnLeituraPesos.setVerticalGroup(
				gl_pnLeituraPesos.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_pnLeituraPesos.createSequentialGroup()
						.addContainerGap()
						.addComponent(lblPesosDosConjuntos, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(getSpPesos(), GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(lblPeso, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(tfPesoBalanca, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(tfStatusPeso, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getBtLerPeso(), GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getBtVoltarPesagem())
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getBtReiniciarPesagem())
						.addGap(21))
			);
			// All controls in this column are forced to one width, so the weight rows, display and
			// buttons line up.
			gl_pnLeituraPesos.linkSize(SwingConstants.HORIZONTAL, new Component[] {lblPesosDosConjuntos, lblPeso, tfPesoBalanca, tfStatusPeso, getSpPesos(), getBtLerPeso(), getBtVoltarPesagem(), getBtReiniciarPesagem()});
			pnLeituraPesos.setLayout(gl_pnLeituraPesos);
		}
		return pnLeituraPesos;
	}
	
	private JPanel getPnDadosPesagem() {
		if (pnDadosPesagem == null) {
			pnDadosPesagem = new JPanel();
			pnDadosPesagem.setBorder(new EtchedBorder(EtchedBorder.RAISED, null, null));
			
			// tfDataHora is created here, during initialize, before the constructor calls
			// mostrarHora.
			tfDataHora = new JTextField();
			tfDataHora.setHorizontalAlignment(JTextField.CENTER);
			tfDataHora.setFont(new Font("Dialog", Font.PLAIN, 18));
			tfDataHora.setEditable(false);
			tfDataHora.setBackground(Color.CYAN);
			
			lbFiguraIlustrativa = new JLabel();
			lbFiguraIlustrativa.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lbFiguraIlustrativa.setText("Figura do veículo meramente ilustrativa, prevalecem os conjuntos de eixos e quantidade total de eixos do veículo.");
						
			lbVeiculo = new JLabel();
			lbVeiculo.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lbVeiculo.setText("Placa do Veículo");
						
			JLabel lblPlacaDaCarreta = new JLabel();
			lblPlacaDaCarreta.setForeground(Color.BLACK);
			lblPlacaDaCarreta.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lblPlacaDaCarreta.setText("Placa da Carreta");
			
			// The carreta plate goes through the shared document filter before its text is saved
			// with the record.
			tfPlacaCarreta = new JTextField();
			((AbstractDocument) tfPlacaCarreta.getDocument()).setDocumentFilter(filter);
			tfPlacaCarreta.setHorizontalAlignment(SwingConstants.CENTER);
			tfPlacaCarreta.setFont(new Font("Tahoma", Font.BOLD, 12));
			tfPlacaCarreta.setColumns(10);
						
			lbBalanca = new JLabel();
			lbBalanca.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lbBalanca.setText("Balança");
						
			lbProduto = new JLabel();
			lbProduto.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lbProduto.setText("Produto");
						
			lbMotorista = new JLabel();
			lbMotorista.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lbMotorista.setText("Motorista");
						
			lbTransportadora = new JLabel();
			lbTransportadora.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lbTransportadora.setText("Transportadora");
						
			JLabel lblObservacoes = new JLabel();
			lblObservacoes.setText("Observações");
			lblObservacoes.setFont(new Font("Tahoma", Font.PLAIN, 12));
						
			tfObservacoes = new JTextField();
			tfObservacoes.setFont(new Font("Tahoma", Font.PLAIN, 12));
			tfObservacoes.setColumns(10);
			((AbstractDocument) tfObservacoes.getDocument()).setDocumentFilter(filter);
						
			JLabel lblPesoEntrada = new JLabel();
			lblPesoEntrada.setText("Peso Entrada (kg)");
			lblPesoEntrada.setFont(new Font("Tahoma", Font.PLAIN, 12));
			
			tfPesoEntrada = new JTextField();
			tfPesoEntrada.setHorizontalAlignment(JTextField.CENTER);
			tfPesoEntrada.setForeground(Color.GREEN);
			tfPesoEntrada.setFont(new Font("Dialog", Font.BOLD, 24));
			tfPesoEntrada.setEditable(false);
			tfPesoEntrada.setBackground(Color.BLACK);
			
			lbTaraManual = new JLabel();
			lbTaraManual.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lbTaraManual.setText("Tara Manual (kg)");
			lbTaraManual.setVisible(false);
			
			rbPesagemAuto = new JRadioButton("Pesagem Automática");
			rbPesagemAuto.setVisible(true);
			// Automatic mode makes the weight field read-only again and opens the selected scale's
			// port only if it is not already open. With no scales, the port stays closed.
			rbPesagemAuto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0){
					tfPesoBalanca.setEditable(false);
					
					rbPesagemManual.setSelected(false);
					
					// Verifica a porta serial, se já está iniciada, não entra
					if (!portaComIniciada)
					{
						if (balancas.size() > 0){
							configuraPortaCom(balancas.get(cbBalanca.getSelectedIndex()));
						}
					}
					
				}
			});
			rbPesagemAuto.setSelected(true);
			
			rbPesagemManual = new JRadioButton("Pesagem Manual");
			rbPesagemManual.setVisible(true);
			// Manual mode closes any open reader and lets the operator type the weight. Ler Peso
			// then reads it as it would a serial value. btLerPeso is enabled here in case the
			// reader had changed it.
			rbPesagemManual.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0){
					rbPesagemAuto.setSelected(false);
					
					tfPesoBalanca.setEditable(true);
					
					if (leitura != null)
						leitura.fecharCom();
					
					tfPesoBalanca.setText("");
					btLerPeso.setEnabled(true);
					tfStatusPeso.setText("");
					
					// Clearing the flag means that returning to automatic mode opens the port
					// again.
					portaComIniciada = false;
				}
			});
			
			JLabel lblRg = new JLabel("RG");
			
			tfRg = new JTextField();
			tfRg.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					switch (e.getKeyCode()) {
					     case KeyEvent.VK_ENTER:
					    	 
					    	// Enter looks up the typed RG, trimmed, against each driver's stored
					    	// RG and selects the first exact match. If nothing matches, the
					    	// selection does not change.
					    	String rg = tfRg.getText();
					    	 
					    	for (int posicao = 0; posicao < motoristas.size(); posicao++) {
								Motorista motorista = motoristas.get(posicao);
					
								if (motorista.getRg().equals(rg.trim())) {
									// Selecting the driver fires the combo's item listener, which
									// writes the stored RG back into tfRg.
									cbMotorista.setSelectedIndex(posicao);
									// Pushing posicao past the size stops the search after the
									// first match.
									posicao = motoristas.size()+1;
								}
							}
	
						return;	    	  
					}
	           }
			});
			tfRg.setHorizontalAlignment(SwingConstants.CENTER);
			tfRg.setFont(new Font("Tahoma", Font.BOLD, 12));
			tfRg.setColumns(10);
			// Every component appears in both the horizontal and vertical groups, as GroupLayout
			// requires. Repeated getter calls return the cached instances instead of new ones.
			GroupLayout gl_pnDadosPesagem = new GroupLayout(pnDadosPesagem);
			gl_pnDadosPesagem.setHorizontalGroup(
				gl_pnDadosPesagem.createParallelGroup(Alignment.TRAILING)
					.addGroup(gl_pnDadosPesagem.createSequentialGroup()
						.addGap(10)
						.addComponent(getTfPesagem(), GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(tfDataHora, GroupLayout.PREFERRED_SIZE, 314, GroupLayout.PREFERRED_SIZE)
						.addGap(12))
					.addGroup(Alignment.LEADING, gl_pnDadosPesagem.createSequentialGroup()
						.addContainerGap()
						.addComponent(lbMotorista, GroupLayout.PREFERRED_SIZE, 474, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED, 39, Short.MAX_VALUE)
						.addComponent(lblRg, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
					.addGroup(gl_pnDadosPesagem.createSequentialGroup()
						.addGap(10)
						.addComponent(getPnCanvas(), GroupLayout.DEFAULT_SIZE, 657, Short.MAX_VALUE)
						.addGap(12))
					.addGroup(gl_pnDadosPesagem.createSequentialGroup()
						.addGap(10)
						.addComponent(lbFiguraIlustrativa, GroupLayout.DEFAULT_SIZE, 657, Short.MAX_VALUE)
						.addGap(12))
					.addGroup(gl_pnDadosPesagem.createSequentialGroup()
						.addContainerGap()
						.addComponent(getCbMotorista(), 0, 474, Short.MAX_VALUE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getBtCadastrarMotorista(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(tfRg, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
					.addGroup(gl_pnDadosPesagem.createSequentialGroup()
						.addGap(10)
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING, false)
							.addComponent(tfObservacoes)
							.addComponent(lblObservacoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addGroup(gl_pnDadosPesagem.createSequentialGroup()
								.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING)
									.addGroup(gl_pnDadosPesagem.createSequentialGroup()
										.addComponent(getRbCliente(), GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
										.addGap(18)
										.addComponent(getRbFornecedor(), GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE))
									.addGroup(gl_pnDadosPesagem.createSequentialGroup()
										.addComponent(getCbCliente(), GroupLayout.PREFERRED_SIZE, 281, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(getBtCadastrarCliente(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)))
								.addPreferredGap(ComponentPlacement.UNRELATED)
								.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING)
									.addGroup(gl_pnDadosPesagem.createSequentialGroup()
										.addComponent(getCbTransportadora(), GroupLayout.PREFERRED_SIZE, 301, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(getBtCadastrarTransportadora(), GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
									.addComponent(lbTransportadora, GroupLayout.PREFERRED_SIZE, 326, GroupLayout.PREFERRED_SIZE))))
						.addContainerGap(12, Short.MAX_VALUE))
					.addGroup(gl_pnDadosPesagem.createSequentialGroup()
						.addGap(209)
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING)
							.addGroup(gl_pnDadosPesagem.createSequentialGroup()
								.addComponent(lblPesoEntrada, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(lbTaraManual, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE))
							.addGroup(gl_pnDadosPesagem.createSequentialGroup()
								.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.TRAILING)
									.addComponent(tfPesoEntrada, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
									.addComponent(rbPesagemAuto))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING, false)
									.addComponent(rbPesagemManual, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(getTfTaraManual(), GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING)
									.addComponent(getChkTaraManual(), GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
									.addComponent(getChkTaraCadastro()))))
						.addGap(87))
					.addGroup(gl_pnDadosPesagem.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.TRAILING)
							.addGroup(gl_pnDadosPesagem.createSequentialGroup()
								.addComponent(lbBalanca, GroupLayout.PREFERRED_SIZE, 312, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.UNRELATED)
								.addComponent(lbProduto, GroupLayout.PREFERRED_SIZE, 331, GroupLayout.PREFERRED_SIZE))
							.addGroup(gl_pnDadosPesagem.createSequentialGroup()
								.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING)
									.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING, false)
										.addComponent(lbVeiculo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(getCbVeiculo(), 0, 281, Short.MAX_VALUE))
									.addComponent(getCbBalanca(), GroupLayout.PREFERRED_SIZE, 281, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING)
									.addComponent(getBtCadastrarVeiculo(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
									.addComponent(getBtCadastrarBalanca(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(ComponentPlacement.UNRELATED)
								.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING)
									.addGroup(Alignment.TRAILING, gl_pnDadosPesagem.createSequentialGroup()
										.addComponent(getCbProduto(), 0, 298, Short.MAX_VALUE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(getBtCadastrarProduto(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
									.addComponent(lblPlacaDaCarreta, GroupLayout.PREFERRED_SIZE, 326, GroupLayout.PREFERRED_SIZE)
									.addComponent(tfPlacaCarreta, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE))))
						.addGap(16))
			);
			gl_pnDadosPesagem.setVerticalGroup(
				gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING)
					.addGroup(gl_pnDadosPesagem.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.BASELINE)
							.addComponent(getTfPesagem(), GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
							.addComponent(tfDataHora, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(lbFiguraIlustrativa, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(getPnCanvas(), GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.BASELINE)
							.addComponent(lbVeiculo, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
							.addComponent(lblPlacaDaCarreta, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING)
							.addComponent(getCbVeiculo(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
							.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.BASELINE)
								.addComponent(getBtCadastrarVeiculo(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
								.addComponent(tfPlacaCarreta, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.BASELINE)
							.addComponent(lbBalanca, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
							.addComponent(lbProduto, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.BASELINE)
							.addComponent(getCbBalanca(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
							.addComponent(getBtCadastrarBalanca(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
							.addComponent(getCbProduto(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
							.addComponent(getBtCadastrarProduto(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.BASELINE)
							.addComponent(lbMotorista, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
							.addComponent(lblRg))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.BASELINE)
							.addComponent(getCbMotorista(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
							.addComponent(tfRg, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(getBtCadastrarMotorista(), GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING)
							.addComponent(getRbCliente(), Alignment.TRAILING)
							.addGroup(Alignment.TRAILING, gl_pnDadosPesagem.createParallelGroup(Alignment.BASELINE)
								.addComponent(getRbFornecedor())
								.addComponent(lbTransportadora, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.LEADING)
							.addComponent(getCbCliente(), Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
							.addComponent(getBtCadastrarCliente(), Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
							.addComponent(getCbTransportadora(), Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
							.addComponent(getBtCadastrarTransportadora(), Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(lblObservacoes, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(tfObservacoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(11)
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.TRAILING)
							.addGroup(gl_pnDadosPesagem.createSequentialGroup()
								.addComponent(getChkTaraManual(), GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.UNRELATED)
								.addComponent(getChkTaraCadastro(), GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
							.addGroup(gl_pnDadosPesagem.createSequentialGroup()
								.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.BASELINE)
									.addComponent(lblPesoEntrada, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
									.addComponent(lbTaraManual, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.BASELINE)
									.addComponent(getTfTaraManual(), GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
									.addComponent(tfPesoEntrada, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(ComponentPlacement.RELATED)))
						.addPreferredGap(ComponentPlacement.RELATED, 2, Short.MAX_VALUE)
						.addGroup(gl_pnDadosPesagem.createParallelGroup(Alignment.BASELINE)
							.addComponent(rbPesagemAuto)
							.addComponent(rbPesagemManual)))
			);
			// The RG field and the driver combo are linked vertically so they keep one height on
			// the same row.
			gl_pnDadosPesagem.linkSize(SwingConstants.VERTICAL, new Component[] {tfRg, getCbMotorista()});
			pnDadosPesagem.setLayout(gl_pnDadosPesagem);
		}
		return pnDadosPesagem;
	}
}//Fim
